// Stand-in for Baidu's FeedPortraitVideoView (an ad network SDK, not available): a plain dark view
// sized to its ad that tells its listener when play starts and resumes; it draws no video and no
// progress bar.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FeedPortraitVideoView extends View {
    public IFeedPortraitListener listener;
    public XAdNativeResponse adData;

    public FeedPortraitVideoView(Context context) {
        super(context);
        setBackgroundColor(0xFF202020);
    }

    public void setUseDownloadFrame(boolean use) {
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressHeightInDp(int dp) {
    }

    public void setFeedPortraitListener(IFeedPortraitListener listener) {
        this.listener = listener;
    }

    public void setAdData(XAdNativeResponse response) {
        adData = response;
        setLayoutParams(new ViewGroup.LayoutParams(response.width, response.height));
    }

    public void play() {
        listener.playRenderingStart();
    }

    public void resume() {
        listener.playResume();
    }
}
