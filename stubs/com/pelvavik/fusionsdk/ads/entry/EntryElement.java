// Stand-in for the host ad SDK's EntryElement (the host isn't available): the members this plug-in implements.
package com.pelvavik.fusionsdk.ads.entry;

import android.view.View;

public interface EntryElement {
    View getEntryView(OnEntryClickListener listener);

    void refresh();

    interface OnEntryClickListener {
        void handleEntryClick(int isLandingPage, View videoView);
    }
}
