/*
 * Sits between a full-screen video source and the outer callback, and relays each event to
 * listener only while isAdAvailable holds. Load success goes to onLoadSuccess and errors go to
 * reportError, both from the base class. Clicks and shows are also reported through AdReporter,
 * and a click is forwarded only when AdUtils.shouldDispatchClick allows it for this ad.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

public class FullScreenVideoAdListener extends BaseAdLoader<FullScreenVideoSource, FullScreenVideoLoader, FullScreenVideoCallback> implements FullScreenVideoCallback {

	public FullScreenVideoAdListener(boolean enableEcpmMode) {
		super(enableEcpmMode);
	}

	@Override
	public void onAdLoad(FullScreenVideoAd ad) {
		// The loaded ad object is not kept; only the success signal is passed on.
		this.onLoadSuccess();
	}

	@Override
	public void onAdReady() {
		if (isAdAvailable()) {
			if (listener != null) {
				listener.onAdReady();
			}
		}
	}

	@Override
	public void onAdClicked() {
		if (isAdAvailable()) {
			AdReporter.reportClick(AdEvent.appContext, adInfo, manager);
			// The click is reported before this check, so it is counted even when it is not
			// dispatched.
			if (AdUtils.shouldDispatchClick(adInfo)) {
				if (listener != null) {
					listener.onAdClicked();
				}
			}
		}
	}

	@Override
	public void onAdClosed() {
		if (isAdAvailable()) {
			if (listener != null) {
				listener.onAdClosed();
			}
		}
	}

	@Override
	public void onAdShow() {
		if (isAdAvailable()) {
			AdReporter.reportShow(AdEvent.appContext, adInfo, manager);
			if (listener != null) {
				listener.onAdShow();
			}
		}
	}

	@Override
	public void onVideoComplete() {
		if (isAdAvailable()) {
			if (listener != null) {
				listener.onVideoComplete();
			}
		}
	}

	@Override
	public void onError(int platform, int errCode, String msg) {
		reportError(platform, errCode, msg);
	}

	@Override
	public void onFullScreenVideoCached() {
		if (isAdAvailable()) {
			if (listener != null) {
				listener.onFullScreenVideoCached();
			}
		}
	}
}
