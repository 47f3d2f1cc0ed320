// Stand-in for Baidu's SplashAd (an ad network SDK, not available). It loads through nothing: an
// empty or zero placement id fails, any other loads. Shown, it is a plain view in the container;
// a click on it is a click, and closes it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public final Context context;
    public final String adPlaceId;
    public final RequestParameters parameters;
    public final SplashAdListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adPlaceId) || "0".equals(adPlaceId)) {
            listener.onAdFailed("no ad for placement " + adPlaceId);
        } else {
            listener.onADLoaded();
        }
    }

    public void show(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("Baidu splash " + adPlaceId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2932E1);
        view.setOnClickListener(v -> {
            listener.onAdClick();
            container.removeView(v);
            listener.onAdDismissed();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }
}
