/*
 * Express ad loader whose showAd ignores the given parent and just calls the base class's
 * performShow.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

public class ShowableAdLoader extends ExpressAdBase implements Showable {

    public ShowableAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }

    @Override
    public void showAd(ViewGroup parent) {
        performShow();
    }
}
