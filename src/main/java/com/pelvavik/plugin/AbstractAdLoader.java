/*
 * Binds the generic loader base to AdCallback, so subclasses load ads and report through that
 * callback type.
 */
package com.pelvavik.plugin;

import android.app.Activity;

public abstract class AbstractAdLoader extends AdLoaderBase<AdCallback> {
    public AbstractAdLoader(Activity context, AdInfo adInfo, AdCallback outerListener) {
        super(context, adInfo, outerListener);
    }
}
