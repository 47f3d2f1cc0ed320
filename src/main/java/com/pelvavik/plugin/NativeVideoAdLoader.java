package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Loads native video ads of one network; stateListener hears its video downloads.
 */
public abstract class NativeVideoAdLoader extends AdLoaderBase<NativeVideoAdCallback> {

    public AdLoadStateListener stateListener;

    public NativeVideoAdLoader(Activity activity, AdInfo info, NativeVideoAdCallback listener) {
        super(activity, info, listener);
    }
}
