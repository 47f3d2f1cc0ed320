package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * The callback that one splash loader of a pool reports to: its load goes to the pool (and to the
 * outside load callback, when one is set); what the shown splash does, failing included, goes to the
 * pool's callback.
 */
public class AdCallbackFactory extends BaseAdLoader<AdPoolBase<AdObject, CommonListener>, AdObject, CommonListener>
        implements AdCallback {

    public final AdLoadCallback loadCallback;
    public final AdCallback poolCallback;

    public AdCallbackFactory(AdLoadCallback loadCallback, AdCallback poolCallback) {
        super(false);
        this.loadCallback = loadCallback;
        this.poolCallback = poolCallback;
    }

    @Override
    public void onAdLoaded(SplashLoaderBase ad) {
        if (loadCallback != null) {
            loadCallback.onAdLoaded(ad);
        }
        onLoadSuccess();
    }

    @Override
    public void onError(int platform, int code, String msg) {
        // A loaded ad can fail only in showing, and that goes where its show would have gone.
        if (ad != null && ad.loadState == AdObject.LoadState.SUCCESS) {
            if (poolCallback != null) {
                poolCallback.onError(platform, code, msg);
            }
            return;
        }
        if (loadCallback != null) {
            loadCallback.onError(platform, code, msg);
        }
        reportError(platform, code, msg);
    }

    @Override
    public void onAdShow() {
        if (poolCallback != null) {
            poolCallback.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (poolCallback != null) {
            poolCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        if (poolCallback != null) {
            poolCallback.onAdDismiss();
        }
    }
}
