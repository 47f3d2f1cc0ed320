package com.pelvavik.plugin;

import android.app.Activity;

/**
 * The splash form of the bidding manager: the host's AdCallback hears the winner or the error,
 * and then what the shown splash does.
 */
public class SplashAdManager extends MultiSourceAdManager<AdCallback, SplashLoaderBase> {

    public SplashAdManager(Activity activity, AdCallback listener) {
        super(activity, listener);
    }

    @Override
    public void onSucceeded(int ch, SplashLoaderBase ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void onFailed(int ch, int platform, int code, String msg) {
        listener.onError(platform, code, msg);
    }

    @Override
    public AdSourceManager createPrimarySource(Activity activity) {
        return new AdSourceManager(activity, this, 1);
    }

    @Override
    public AdSourceManager createSecondarySource(Activity activity) {
        return new AdSourceManager(activity, this, 0);
    }
}
