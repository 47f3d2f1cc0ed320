// Stand-in: the full-screen video loader of a network whose adapter this code lacks. It loads
// through nothing and calls its relay as the network would: an empty or zero placement id fails,
// any other loads at once; on platform 2 its ad object is GDT's UnifiedInterstitialAD, bidding as
// ExpressAdBase's ads do. What the ad does once shown comes from the network, which isn't here.
package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class FullScreenVideoLoader extends AbstractAdLoader implements FullScreenVideoAd {
    public final FullScreenVideoCallback callback;
    public Object adObject;

    public FullScreenVideoLoader(Activity activity, AdInfo info, FullScreenVideoCallback callback) {
        super(activity, info, null);
        this.callback = callback;
    }

    @Override
    public void loadAd() {
        if (!ExpressAdBase.hasAd(adInfo)) {
            callback.onError(adInfo.platform, -1, "no ad for placement " + adInfo.placementId);
            return;
        }
        if (adInfo.platform == 2) {
            adObject = new UnifiedInterstitialAD(adInfo.placementId, ExpressAdBase.bidOf(adInfo));
        }
        callback.onAdLoad(this);
    }

    @Override
    public Object getAdObject() {
        return adObject;
    }
}
