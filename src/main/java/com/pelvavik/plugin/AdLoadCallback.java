package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * Hears whether a splash loaded.
 */
public interface AdLoadCallback extends CommonListener {
    void onAdLoaded(SplashLoaderBase ad);
}
