/*
 * Ad pool that builds one loader per AdInfo, reports a maximum cache size of 5 and supplies its
 * own no-ad and timeout error codes. createAd chooses the loader class from info.platform, gives
 * it a relay that forwards to both adCallback and the pool callback, and attaches it to the pool
 * before returning it. Loaded ads are handed to the pool's listener, cast to AdCallback.
 */
package com.pelvavik.plugin;

import android.app.Activity;

// 广告缓存池
public class MultiTypeAdLoader extends AdPoolBase {

    /**
     * Must be set before createAd, because each loader gets whatever value it holds at that
     * moment, and a null is passed on as is.
     */
    public AdLoadCallback adCallback;

    public MultiTypeAdLoader(Activity activity, AdCallback callback, boolean enableEcpmMode) {
        super(activity, callback, enableEcpmMode);
    }

    public MultiTypeAdLoader(Activity activity, AdCallback callback) {
        super(activity, callback);
    }

    @Override
    public int getMaxCacheSize() {
        return 5;
    }

    @Override
    public int getNoAdErrorCode() {
        return -2006001;
    }

    @Override
    public int getTimeoutErrorCode() {
        return -2006002;
    }

    @Override
    public AdObject createAd(Activity activity,
                                        AdInfo info,
                                        int sdkType, int type) {

        SplashAdLoader loader = null;

        // One relay is created per loader and shared by the loader and attachLoader.
        AdCallbackFactory relay = new AdCallbackFactory(adCallback, poolCallback);

        // A platform value not listed here leaves loader null, and that null is then passed to
        // attachLoader and returned.
        switch (info.platform) {
            case 1:
                loader = new BannerAdLoader(activity, info, adCallback, relay);
                break;
            case 2:
                loader = new InterstitialAdLoader(activity, info, adCallback, relay);
                break;
            case 3:
                loader = new FeedAdLoader(activity, info, adCallback, relay);
                break;
            case 8:
                loader = new BaiduSplashAdLoader(activity, info, adCallback, relay);
                break;
            case 10:
                loader = new RewardVideoAdLoader(activity, info, adCallback, relay);
                break;
            case 12:
                loader = new DrawAdLoader(activity, info, adCallback, relay);
                break;
            case 13:
                loader = new NativeExpressAdLoader(activity, info, adCallback, relay);
                break;
            case 14:
                loader = new FullScreenAdLoader(activity, info, adCallback, relay);
                break;
            case 15:
                loader = new BannerExpressAdLoader(activity, info, adCallback, relay);
                break;
            case 17:
                loader = new ShowableAdLoader(activity, info, adCallback, relay);
                break;
            case 18:
                loader = new InfoFlowAdLoader(activity, info, adCallback, relay);
                break;
        }
        attachLoader(loader, info, relay);
        return loader;
    }

    @Override
    public void onAdLoaded(AdObject ad) {
        // The cast requires every pooled ad to be a SplashLoaderBase and the listener to be an
        // AdCallback.
        SplashLoaderBase sdkLoader = (SplashLoaderBase) ad;
        if(listener != null) {
            ((AdCallback)listener).onAdLoaded(sdkLoader);
        }
    }
}
