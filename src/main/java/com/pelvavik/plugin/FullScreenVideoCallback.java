package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

/**
 * Hears a full-screen video ad, from its load to its close.
 */
public interface FullScreenVideoCallback extends CommonListener {
    void onAdLoad(FullScreenVideoAd ad);

    void onAdReady();

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onFullScreenVideoCached();
}
