// Stand-in: the splash loaders of the networks whose adapters this code lacks (every splash
// platform but 8), all on this one base. It loads through nothing: an empty or zero placement id
// fails, any other loads at once; on platform 2 its ad object is GDT's SplashAD, bidding the ECPM
// in the ad's extra "ecpm". Shown, it is a plain view in the activity's content; a click on it is a
// click, and closes it.
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;

public class ExpressAdBase extends SplashAdLoader {
    public Object adObject;

    public ExpressAdBase(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }

    /**
     * The ECPM a stand-in network bids for the ad.
     */
    public static int bidOf(AdInfo info) {
        return info.extraJson == null ? 0 : info.extraJson.optInt("ecpm");
    }

    /**
     * A stand-in network has an ad for any placement id but an empty or zero one.
     */
    public static boolean hasAd(AdInfo info) {
        return !TextUtils.isEmpty(info.placementId) && !"0".equals(info.placementId);
    }

    @Override
    public void loadAd() {
        if (!hasAd(adInfo)) {
            callback.onError(adInfo.platform, -1, "no ad for placement " + adInfo.placementId);
            return;
        }
        if (adInfo.platform == 2) {
            adObject = new SplashAD(adInfo.placementId, bidOf(adInfo));
        }
        callback.onAdLoaded(this);
    }

    @Override
    public Object getAdObject() {
        return adObject;
    }

    @Override
    public void show() {
        performShow();
    }

    public void performShow() {
        ViewGroup container = getContainer();
        TextView view = new TextView(context);
        view.setText("Splash " + adInfo.platform + " " + adInfo.placementId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF00796B);
        view.setOnClickListener(v -> {
            callback.onAdClicked();
            container.removeView(v);
            callback.onAdDismiss();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAdShow();
    }
}

// Stand-ins: the splash loaders of platforms 1, 2, 3, 10, 12, 13, 14, 15 and 18.
class BannerAdLoader extends ExpressAdBase {
    BannerAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class InterstitialAdLoader extends ExpressAdBase {
    InterstitialAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class FeedAdLoader extends ExpressAdBase {
    FeedAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class RewardVideoAdLoader extends ExpressAdBase {
    RewardVideoAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class DrawAdLoader extends ExpressAdBase {
    DrawAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class NativeExpressAdLoader extends ExpressAdBase {
    NativeExpressAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class FullScreenAdLoader extends ExpressAdBase {
    FullScreenAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class BannerExpressAdLoader extends ExpressAdBase {
    BannerExpressAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}

class InfoFlowAdLoader extends ExpressAdBase {
    InfoFlowAdLoader(Activity activity, AdInfo info, AdLoadCallback loadCallback, AdCallback adCallback) {
        super(activity, info, loadCallback, adCallback);
    }
}
