package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.List;

/**
 * Hears native ads: their load, then their exposure and clicks.
 */
public interface AdEventListener extends CommonListener {
    void onAdsLoaded(SdkAdLoader loader, List<NativeAd> ads);

    void onAdExposed(NativeAd ad);

    void onAdClicked(NativeAd ad);
}
