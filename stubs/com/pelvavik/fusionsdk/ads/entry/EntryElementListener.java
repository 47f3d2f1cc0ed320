// Stand-in for the host ad SDK's EntryElementListener (the host isn't available): the members this plug-in calls.
package com.pelvavik.fusionsdk.ads.entry;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;

public interface EntryElementListener extends CommonListener {
    void onEntryLoad(List<EntryElement> elements);
}
