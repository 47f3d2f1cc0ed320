/*
 * One onAdLoaded call hands over the loader and all of its ads. Each later click or playback call
 * names the ad it concerns, and a failure comes through CommonListener's onError instead.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import java.util.List;

/**
 * Hears native video ads: their load, clicks and playback.
 */
public interface NativeVideoAdCallback extends CommonListener {
    void onAdLoaded(NativeVideoAdLoader loader, List<NativeExpressVideoAd> ads);

    void onAdClicked(NativeExpressVideoAd ad, View view);

    void onVideoStart(NativeExpressVideoAd ad);

    void onVideoPause(NativeExpressVideoAd ad);

    void onVideoResume(NativeExpressVideoAd ad);

    void onVideoComplete(NativeExpressVideoAd ad);
}
