package com.pelvavik.plugin;

import android.app.Activity;

import java.util.List;

/**
 * Loads native ads of one network; the touches on them go through touchTracker.
 */
public abstract class SdkAdLoader extends AdLoaderBase<AdEventListener> {

    public AdRequestParams params;
    public TouchAwareContainer touchTracker = new TouchAwareContainer();

    public SdkAdLoader(Activity activity, AdInfo info, AdRequestParams params, AdEventListener eventListener) {
        super(activity, info, eventListener);
        this.params = params;
    }

    /**
     * Image URLs are handed on as the network gives them; no image config in this plug-in asks
     * for another form.
     */
    public String processImageUrl(AdRequestParams imageConfig, String url) {
        return url;
    }

    public List<String> processImageUrls(AdRequestParams imageConfig, List<String> urls) {
        return urls;
    }
}
