package com.pelvavik.plugin;

import android.app.Activity;

/**
 * A loaded splash as the host gets it: show() puts it on screen.
 */
public abstract class SplashLoaderBase extends AbstractAdLoader {
    public SplashLoaderBase(Activity context, AdInfo adInfo, AdCallback callback) {
        super(context, adInfo, callback);
    }

    public abstract void show();
}
