/*
 * Each loader gets its own relay, and attachLoader links that relay to this pool, the host
 * listener, the ad's info and the loader, so the loader's reports pass through the pool first.
 * AdPoolBase calls the methods here: it caps each group and picks the error codes for no ad and
 * timeout.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/**
 * The pool for full-screen video: each ad is relayed to the pool and the host by its own
 * FullScreenVideoAdListener.
 */
public class FullScreenVideoSource extends AdPoolBase<FullScreenVideoLoader, FullScreenVideoCallback> implements AdSourceInfo {

    public FullScreenVideoSource(Activity activity, FullScreenVideoCallback listener, boolean enableEcpmMode) {
        super(activity, listener, enableEcpmMode);
    }

    @Override
    public int getMaxCacheSize() {
        // AdPoolBase.load starts at most five ads from a group. A group of eight loads only its
        // first five.
        return 5;
    }

    @Override
    public int getNoAdErrorCode() {
        return -2007001;
    }

    @Override
    public int getTimeoutErrorCode() {
        return -2007002;
    }

    @Override
    public FullScreenVideoLoader createAd(Activity activity, AdInfo info, int sdkType, int type) {
        // The relay uses the pool's ECPM mode and becomes the loader's listener, so it must exist
        // before the loader.
        FullScreenVideoAdListener relay = new FullScreenVideoAdListener(enableEcpmMode);
        FullScreenVideoLoader loader = new FullScreenVideoLoader(activity, info, relay);
        attachLoader(loader, info, relay);
        return loader;
    }

    @Override
    public void onAdLoaded(FullScreenVideoLoader ad) {
        listener.onAdLoad(ad);
    }
}
