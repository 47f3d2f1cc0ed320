// Stand-in for the host ad SDK's NativeAd (the host isn't available): the members this plug-in implements and calls.
package com.pelvavik.fusionsdk.ads.nativ;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public interface NativeAd {
    Bitmap getAdLogo();

    int getCreativeType();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageUrls();

    int getInteractionType();

    View getVideoView();

    int getWidth();

    int getHeight();

    void setNativeVideoListener(NativeVideoListener listener);

    void setNativeStatusChangeListener(NativeStatusChangeListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> extraViews, FrameLayout.LayoutParams layoutParams);

    void resume();

    void destroy();

    boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener);

    String getHtmlSnippet();

    interface NativeVideoListener {
        void onVideoStart();

        void onVideoComplete();

        void onVideoError(int platform, int code, String msg);
    }

    interface NativeStatusChangeListener {
        // Status: 0 idle, 4 downloading, 8 downloaded, 1 installed, 16 failed; progress 0 to 100.
        void onStatusChanged(int status, int progress);
    }
}
