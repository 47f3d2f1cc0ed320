package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A splash of one network: it loads, then shows in the activity's content, and tells callback.
 */
public abstract class SplashAdLoader extends SplashLoaderBase {

    public AdCallback callback;

    public SplashAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, adCallback);
        this.callback = adCallback;
    }

    public Activity getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return context.findViewById(android.R.id.content);
    }
}
