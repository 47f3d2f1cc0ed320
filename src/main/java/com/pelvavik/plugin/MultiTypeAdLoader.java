package com.pelvavik.plugin;

import android.app.Activity;

// 广告缓存池
public class MultiTypeAdLoader extends AdPoolBase {

    public AdLoadCallback adCallback;

    public MultiTypeAdLoader(Activity c, AdCallback callback, boolean enableEcpmMode) {
        super(c, callback, enableEcpmMode);
    }

    public MultiTypeAdLoader(Activity c, AdCallback callback) {
        super(c, callback);
    }

    @Override
    public int getMaxCacheSize() {
        // The pool keeps at most 5 ads.
        return 5;
    }

    @Override
    public int getNoAdErrorCode() {
        // This code is reported when no ad is returned; the timeout code below is reported when
        // loading times out.
        return -2006001;
    }

    @Override
    public int getTimeoutErrorCode() {
        return -2006002;
    }

    @Override
    public AdObject createAd(Activity a,
                                        AdInfo i,
                                        int sdkType, int type) {

        SplashAdLoader loader = null;

        // adCallback is used both as the load callback and inside the wrapper. It is null unless
        // assigned.
        AdCallbackFactory callback2 = new AdCallbackFactory(adCallback, poolCallback);

        // An unlisted platform leaves loader null, and that null goes to attachLoader and is
        // returned.
        switch (i.platform) {
            case 1:
                loader = new BannerAdLoader(a, i, adCallback, callback2);
                break;
            case 2:
                loader = new InterstitialAdLoader(a, i, adCallback, callback2);
                break;
            case 3:
                loader = new FeedAdLoader(a, i, adCallback, callback2);
                break;
            case 8:
                loader = new BaiduSplashAdLoader(a, i, adCallback, callback2);
                break;
            case 10:
                loader = new RewardVideoAdLoader(a, i, adCallback, callback2);
                break;
            case 12:
                loader = new DrawAdLoader(a, i, adCallback, callback2);
                break;
            case 13:
                loader = new NativeExpressAdLoader(a, i, adCallback, callback2);
                break;
            case 14:
                loader = new FullScreenAdLoader(a, i, adCallback, callback2);
                break;
            case 15:
                loader = new BannerExpressAdLoader(a, i, adCallback, callback2);
                break;
            case 17:
                loader = new ShowableAdLoader(a, i, adCallback, callback2);
                break;
            case 18:
                loader = new InfoFlowAdLoader(a, i, adCallback, callback2);
                break;
        }
        attachLoader(loader, i, callback2);
        return loader;
    }

    @Override
    public void onAdLoaded(AdObject o) {
        // Assumes every loaded object is a SplashLoaderBase; any other type throws
        // ClassCastException.
        SplashLoaderBase sdkLoader = (SplashLoaderBase) o;
        if(listener != null) {
            ((AdCallback)listener).onAdLoaded(sdkLoader);
        }
    }
}
