// Stand-in for Kuaishou's KsNativeAd (an ad network SDK, not available): ad number `index` for a
// position. Its material is video, one image and three images in turn, its interaction download
// and web page in turn, and its images live at made-up addresses under the position. A registered
// view shows it once attached, and a click on it or on one of the click views is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    public final long posId;
    public final int index;
    public VideoPlayListener videoPlayListener;
    public KsAppDownloadListener downloadListener;

    public KsNativeAd(long posId, int index) {
        this.posId = posId;
        this.index = index;
    }

    public int getMaterialType() {
        return index % 3 + 1;
    }

    public String getAdDescription() {
        return "Ad " + posId + "-" + index;
    }

    public String getActionDescription() {
        return "Open ad " + posId + "-" + index;
    }

    public int getInteractionType() {
        return index % 2 + 1;
    }

    public String getAppIconUrl() {
        return url("icon");
    }

    public KsImage getVideoCoverImage() {
        return new KsImage(url("cover"));
    }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        for (int i = getMaterialType() == 3 ? 3 : 1; i > 0; i--) {
            images.add(new KsImage(url("image" + i)));
        }
        return images;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        View view = new View(context);
        view.setBackgroundColor(0xFF000000);
        return view;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        View.OnClickListener click = v -> listener.onAdClicked(v, this);
        container.setOnClickListener(click);
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(click);
            }
        }
        container.post(() -> listener.onAdShow(this));
    }

    private String url(String name) {
        return "http://ks.invalid/" + posId + "/" + index + "/" + name + ".jpg";
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    public interface AdInteractionListener {
        void onAdShow(KsNativeAd ad);

        void onAdClicked(View view, KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener);
    }
}
