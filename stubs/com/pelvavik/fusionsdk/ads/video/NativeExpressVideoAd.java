// Stand-in for the host ad SDK's NativeExpressVideoAd (the host isn't available): the members this plug-in implements.
package com.pelvavik.fusionsdk.ads.video;

import android.view.View;

public interface NativeExpressVideoAd {
    View getNativeExpressView();

    void render();
}
