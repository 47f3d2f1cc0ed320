package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Loads one ad of one network for the activity and tells its listener.
 */
public abstract class AdLoaderBase<L> extends AdObject {
    public Activity context;
    public L listener;

    public AdLoaderBase(Activity context, AdInfo adInfo, L listener) {
        this.context = context;
        this.adInfo = adInfo;
        this.listener = listener;
        AdEvent.appContext = context.getApplicationContext();
    }

    public abstract void loadAd();

    public Activity getActivity() {
        return context;
    }

    public int getAdType() {
        return adInfo.platform;
    }
}
