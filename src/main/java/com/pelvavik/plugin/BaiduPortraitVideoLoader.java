/*
 * Requests portrait video ads from the Baidu SDK at full display size, then wraps each returned
 * response in a view that starts playing at once. The inner listener turns SDK results into
 * callbacks on the loader's listener. An empty or null list, a failure and a no-ad result all
 * arrive as onError with platform 8, and a loaded list arrives as onAdLoaded with one wrapper per
 * response. Each wrapper owns a FeedPortraitVideoView and forwards play-state changes and clicks
 * to the same listener. render attaches the click handler and resumes playback.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.IFeedPortraitListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import java.util.ArrayList;
import java.util.List;

public class BaiduPortraitVideoLoader extends NativeVideoAdLoader {

	public BaiduPortraitVideoLoader(Activity activity, AdInfo info, NativeVideoAdCallback listener) {
		super(activity, info, listener);
	}

	@Override
	public void loadAd() {
		// The request size is the full screen in pixels, read from the default display metrics.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		RequestParameters p = new RequestParameters.Builder()
				.setWidth(width)
				.setHeight(height)
				.downloadAppConfirmPolicy(1)
				.build();
		// A new manager is built on each call and is keyed by the configured placement id.
		BaiduNativeManager portraitVideoAdManager = new BaiduNativeManager(context, adInfo.placementId);
		portraitVideoAdManager.loadPortraitVideoAd(p, new BaiduPortraitVideoAdListener());
	}

	public class BaiduPortraitVideoAdListener implements BaiduNativeManager.PortraitVideoAdListener {

		@Override
		public void onNativeLoad(List<NativeResponse> list) {
			// An empty result is reported as error -1007001001 instead of calling onAdLoaded with
			// no ads.
			if (list == null || list.isEmpty()) {
				if(listener != null){
					listener.onError(8, -1007001001, "ads is empty");
				}
				return;
			}
			List<NativeExpressVideoAd> videoAds = new ArrayList<>();
			for (NativeResponse response : list) {
				// The cast requires each response to be an XAdNativeResponse; any other subtype
				// throws ClassCastException out of this callback.
				videoAds.add(new BaiduPortraitVideoAd((XAdNativeResponse) response));
			}
			listener.onAdLoaded(BaiduPortraitVideoLoader.this, videoAds);
		}

		@Override
		public void onNativeFail(int errorCode, String message) {
			if(listener != null){
				listener.onError(8, errorCode, message);
			}
		}

		@Override
		public void onVideoDownloadSuccess() {
			// A finished download goes to stateListener rather than listener, with 0 and two null
			// arguments.
			if(stateListener != null) {
				stateListener.onDownloadFinished(0, null, null );
			}
		}

		@Override
		public void onVideoDownloadFailed() {

		}

		@Override
		public void onNoAd(int errorCode, String message) {
			if(listener != null){
				listener.onError(8, errorCode, message);
			}
		}

		@Override
		public void onLpClosed() {

		}

		@Override
		public void onAdClick() {
			// Clicks seen at manager level carry no ad and no view, unlike clicks on a wrapper.
			if (listener != null) {
				listener.onAdClicked(null, null);
			}
		}
	}

	/**
	 * Each wrapper acts both as the SDK's play-state listener and as the view's click handler, so
	 * all of its events reach the loader's listener with the wrapper itself as the ad.
	 */
	public class BaiduPortraitVideoAd extends NativeExpressVideoAdBase implements IFeedPortraitListener, View.OnClickListener {
		public final FeedPortraitVideoView portraitVideoView;

		public BaiduPortraitVideoAd(XAdNativeResponse response) {
			// The constructor configures and starts playback, so the video is already playing
			// before render is called.
			portraitVideoView = new FeedPortraitVideoView(context);
			// 设置是否使用下载弹窗
			portraitVideoView.setUseDownloadFrame(true);
			// 显示视频播放进度条
			portraitVideoView.setShowProgress(true);
			// 设置进度条颜色
			portraitVideoView.setProgressBackgroundColor(0xFF000000);
			portraitVideoView.setProgressBarColor(0xFFFFFFFF);
			// 设置进度条高度，单位DP
			portraitVideoView.setProgressHeightInDp(1);
			portraitVideoView.setFeedPortraitListener(this);
			portraitVideoView.setAdData(response);
			// 开始播放
			portraitVideoView.play();
		}

		@Override
		public View getNativeExpressView() {
			return portraitVideoView;
		}

		@Override
		public void render() {
			// Click forwarding through onClick is attached only here, at render time.
			portraitVideoView.setOnClickListener(this);
			portraitVideoView.resume();
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onAdClicked(this, portraitVideoView);
			}
		}

		@Override
		public void playError() {

		}

		@Override
		public void playResume() {
			if (listener != null) {
				listener.onVideoResume(this);
			}
		}

		@Override
		public void pauseBtnClick() {
			// A tap on the pause button is reported as an ad click, the same as a tap on the view.
			if (listener != null) {
				listener.onAdClicked(this, portraitVideoView);
			}
		}

		@Override
		public void playRenderingStart() {
			if (listener != null) {
				listener.onVideoStart(this);
			}
		}

		@Override
		public void playCompletion() {
			if (listener != null) {
				listener.onVideoComplete(this);
			}
		}

		@Override
		public void playPause() {
			if (listener != null) {
				listener.onVideoPause(this);
			}
		}
	}
}
