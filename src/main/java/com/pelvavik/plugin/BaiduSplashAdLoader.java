/*
 * Loads and shows a Baidu splash ad for one AdInfo. loadAd records a load stat, builds the request
 * parameters, picks one of two listener classes depending on whether a marker class can be loaded,
 * and starts the load. show later renders the ad into the loader's container. Both listeners
 * forward load, show, click, dismiss and failure to the shared callback, tagging every error with
 * type 8, the same value getAdType returns.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

// 百度开屏广告加载器
public class BaiduSplashAdLoader extends SplashAdLoader {

    /**
     * Stays null until loadAd runs; show and getAdObject both depend on it.
     */
    public SplashAd splashAd;

    public BaiduSplashAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }

    @Override
    public void loadAd() {

        AdStats.recordBaiduLoad(context, adInfo.appId);

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The timeout is passed to the SDK as a string extra, not as a typed option.
        builder.addExtra("timeout", String.valueOf(adInfo.timeout));
        builder.addExtra("use_dialog_frame", "true");

        // Only a positive global policy is applied; 0 or a negative value leaves the SDK's default
        // confirm behaviour.
        int downloadPolicy = AdConfig2.downloadPolicy;
        if(downloadPolicy > 0) {
            builder.downloadAppConfirmPolicy(downloadPolicy);
        }
        RequestParameters requestParameters = builder.build();

        boolean isSupportInteractive = false;
        // Any exception from the lookup, not only a missing class, selects the plain listener.
        try {
            Class.forName(StringConstants.SPLASH_INTERACTION_CHECK_CLASS);
            isSupportInteractive = true;
        } catch (Exception e) {}
        // 检测类存在时使用交互监听，否则使用普通开屏监听
        if (isSupportInteractive) {
            splashAd = new SplashAd(getContext(), adInfo.placementId, requestParameters, new SplashInteractionAdapter());
        } else {
            splashAd = new SplashAd(getContext(), adInfo.placementId, requestParameters, new SplashLoadListener());
        }
        // Load results arrive only through whichever listener was passed to the constructor above.
        splashAd.load();
    }

    @Override
    public void show() {
        // Does nothing before loadAd has created splashAd. An exception from show is reported as an
        // error with code -3.
        try {
            ViewGroup screen = getContainer();
            if (splashAd != null) {
                splashAd.show(screen);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(8, -3, String.valueOf(e));
            }
        }
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }


    /**
     * Its onADLoaded hands the outer loader, not the SDK ad, to onAdLoaded, so callers get back
     * this loader object.
     */
    public class SplashLoadListener implements SplashAdListener {

            @Override
            public void onAdPresent() {
                //广告曝光
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdDismissed() {
                //广告被关闭
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // 错误描述
                if (callback != null) {
                    // Code -1 marks a failure from the plain listener, -2 one from the interaction
                    // listener, and -3 one thrown while showing.
                    callback.onError(8, -1, reason);
                }
            }

            @Override
            public void onADLoaded() {
                if (callback != null) {
                    callback.onAdLoaded(BaiduSplashAdLoader.this);
                }
            }

            @Override
            public void onAdClick() {
                // 广告点击时调用
                if (callback != null) {
                    callback.onAdClicked();
                }
            }
    };

    /**
     * The landing-page and cache callbacks are left empty, so a cache failure produces no error
     * callback.
     */
    public class SplashInteractionAdapter implements SplashInteractionListener {

        @Override
        public void onADLoaded() {
            // 广告信息加载成功
            if (callback != null) {
                callback.onAdLoaded(BaiduSplashAdLoader.this);
            }
        }

        @Override
        public void onAdDismissed() {
            if (callback != null) {
                callback.onAdDismiss();
            }
        }

        @Override
        public void onLpClosed() {
            // LandingPage关闭
        }

        @Override
        public void onAdPresent() {
            // 广告展示成功
            if (callback != null) {
                callback.onAdShow();
            }
        }

        @Override
        public void onAdFailed(String err) {
            // 广告失败回调
            if (callback != null) {
                callback.onError(8, -2, err);
            }
        }

        @Override
        public void onAdCacheFailed() {
            // 广告加载成功，但是缓存失败
        }

        @Override
        public void onAdCacheSuccess() {
            // 广告加载成功，缓存成功
        }

        @Override
        public void onAdClick() {
            // 广告被点击时回调
            if(callback != null) {
                callback.onAdClicked();
            }
        }
    }

    @Override
    public int getAdType() {
        // This value matches the type passed in every onError call made by this loader.
        return 8;
    }
}
