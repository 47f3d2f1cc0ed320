package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.model.VideoOption;

import java.util.List;

/**
 * What the native ads of every network share: their options, their download status, and the
 * logo put in the container they are registered with.
 */
public abstract class NativeAdBase implements NativeAd {
    public AdRequestParams imageConfig;
    public VideoOption videoOption;
    public NativeStatusChangeListener statusChangeListener;
    // 下载进度，0到100
    public int progress;

    public abstract UnionType getUnionType();

    public void notifyStatus(int status) {
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(status, progress);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> extraViews, FrameLayout.LayoutParams layoutParams) {
        ImageView logo = new ImageView(container.getContext());
        logo.setImageBitmap(getAdLogo());
        container.addView(logo, layoutParams);
    }
}
