/*
 * Requests native ads from KsAdSDK and wraps each returned KsNativeAd as the plugin's NativeAd.
 * loadAd clamps the ad count and sends one request. NativeAdLoadListener then turns the result
 * into NativeAdWrapper objects for the loader's listener, or reports SDK_NO_AD_MATCH when the list
 * is null or empty. Each wrapper maps SDK material and interaction types to common values and
 * supplies image URLs through the loader's image processing. It also relays exposure, click, video
 * and download events to that listener or to its status change listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.model.VideoOption;

import java.util.ArrayList;
import java.util.List;

// 快手原生广告加载器
public class KsNativeAdLoader extends SdkAdLoader {

    public KsNativeAdLoader(Activity activity, AdInfo info, AdRequestParams params, AdEventListener eventListener) {
        super(activity, info, params, eventListener);
    }

    @Override
    public int getAdType() {
        // This matches the type passed in every onError and onVideoError call in this file.
        return 10;
    }

    @Override
    public void loadAd() {

        AdStats.recordKsLoad(context, adInfo.appId, adInfo.appKey);

        // A placementId that does not parse leaves posId at 0, and the request is still sent.
        long posId = 0;
        try {
            posId = Long.parseLong(adInfo.placementId);
        } catch (Exception e) {}
        // A count of 7 becomes 5 and 0 becomes 1, values from 1 to 5 pass unchanged, and a
        // negative count is not adjusted.
        int adCnt = adInfo.adCount;
        if(adCnt > 5) {
            adCnt = 5;
        }
        if(adCnt == 0) {
            adCnt = 1;
        }
        KsScene adScene = new KsScene.Builder(posId)
                .adNum(adCnt) // 请求广告数量，取值范围 [1,5]
                .build();
        // Results arrive asynchronously through NativeAdLoadListener.
        KsAdSDK.getLoadManager().loadNativeAd(adScene, new NativeAdLoadListener());
    }

    public class NativeAdLoadListener implements KsLoadManager.NativeAdListener{
        @Override
        public void onError(int code, String msg) {
            if(listener != null) {
                listener.onError(10, code, msg);
            }
        }

        @Override
        public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {

            // Null entries are skipped, so a list holding only nulls still reaches onAdsLoaded, as
            // an empty list rather than as an error.
            if(ads != null && ads.size() > 0) {
                List<NativeAd> nativeAds = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    KsNativeAd item = ads.get(i);
                    if(item != null) {
                        nativeAds.add(new NativeAdWrapper(item));
                    }
                }
                if(listener != null) {
                    listener.onAdsLoaded(KsNativeAdLoader.this, nativeAds);
                }

            } else {
                // empty
                if(listener != null) {
                    ErrorCode errorCode = ErrorCode.SDK_NO_AD_MATCH;
                    listener.onError(10, errorCode.code, errorCode.message);
                }
            }
        }
    }

    /**
     * Forwards only start, complete and error, while pause, resume and ready are dropped; the
     * error's extra int is passed on as the message text.
     */
    public class VideoPlayAdapter implements KsNativeAd.VideoPlayListener {

        public final NativeAd.NativeVideoListener listener;

        public VideoPlayAdapter(NativeAd.NativeVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onVideoPlayStart() {
            if(listener != null)
                listener.onVideoStart();
        }

        @Override
        public void onVideoPlayPause() {
        }

        @Override
        public void onVideoPlayResume() {
        }

        @Override
        public void onVideoPlayComplete() {
            if(listener != null)
                listener.onVideoComplete();
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            if(listener != null)
                listener.onVideoError(10, code, String.valueOf(extra));
        }

        @Override
        public void onVideoPlayReady() {
        }
    }

    public class NativeAdWrapper extends NativeAdBase implements NativeAd,
            KsNativeAd.AdInteractionListener, KsAppDownloadListener {

        public final KsNativeAd ksAd;

        public NativeAdWrapper(KsNativeAd ad) {
            this.ksAd = ad;
        }

        @Override
        public Bitmap getAdLogo() {
            return AdLogoUtils.getLogo(KsNativeAdLoader.this.adInfo);
        }

        @Override
        public int getCreativeType() {
            int typeKs = ksAd.getMaterialType();
            // 标记为快手素材类型
            int typeCommon = 0xa000000 | typeKs;
            return AdUtils.toCreativeType(typeCommon);
        }

        @Override
        public String getDesc() {
            return ksAd.getActionDescription();
        }

        @Override
        public String getIconUrl() {
            return ksAd.getAppIconUrl();
        }

        @Override
        public String getImageUrl() {
            String url = null;
            // Video material (type 1) uses the cover image, and other types take the first URL
            // from getImageUrls, which has already been processed once. Any exception leaves url
            // null, and null still goes to processImageUrl.
            try {
                int matType = ksAd.getMaterialType();
                if(matType == 1) {
                    url = ksAd.getVideoCoverImage().getImageUrl();
                } else {
                    List<String> data = getImageUrls();
                    if(data != null && data.size() > 0) {
                        url = data.get(0);
                    }
                }
            } catch (Exception e) {}
            return KsNativeAdLoader.this.processImageUrl(imageConfig, url);
        }

        @Override
        public List<String> getImageUrls() {
            List<String> urls = new ArrayList<>();
            try {
                int matType = ksAd.getMaterialType();
                if (matType == 1) { // 视频封面图
                    String url = ksAd.getVideoCoverImage().getImageUrl();
                    urls.add(url);

                } else { // 原生图片
                    // Null or invalid images are skipped, so the list may be empty, and an
                    // exception keeps whatever URLs were gathered before it.
                    List<KsImage> images = ksAd.getImageList();
                    if (images != null && images.size() > 0) {
                        for (KsImage image : images) {
                            if (image != null && image.isValid()) {
                                urls.add(image.getImageUrl());
                            }
                        }
                    }
                }
            } catch (Exception e) {}

            return KsNativeAdLoader.this.processImageUrls(imageConfig, urls);
        }

        @Override
        public int getInteractionType() {
            // SDK type 1 becomes 2 and SDK type 2 becomes 1; any other value, or a null ad, gives
            // 0.
            int interactionType = 0;
            if(ksAd != null) {
                int type = ksAd.getInteractionType(); // 1-应用下载 2-打开应用内h5页面
                if(type == 1) { // 应用下载
                    interactionType = 2;
                } else if(type == 2) { // 打开应用内h5页面
                    interactionType = 1;
                }
            }
            return interactionType;
        }


        @Override
        public String getTitle() {
            return ksAd.getAdDescription();
        }


        @Override
        public UnionType getUnionType() {
            return AdUtils.toUnionType(KsNativeAdLoader.this.adInfo);
        }

        @Override
        public View getVideoView() {
            // Sound defaults to on and is turned off only when videoOption asks for muted
            // autoplay; an error while reading the option keeps the default.
            boolean soundEnabled = true;
            try {
                VideoOption option = videoOption;
                if (option != null) {
                    soundEnabled = !option.isAutoPlayMuted();
                }
            } catch (Throwable err) {
            }
            KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                    // 初始是否有声音，不会影响用户SDK内部的操作，仅在播放视频开始前生效，视频开始播放后的操作与该设置无关
                    .videoSoundEnable(soundEnabled)
                    // 是否允许视频在非wifi网络播放
                    .dataFlowAutoStart(false)
                    .build();
            return ksAd.getVideoView(KsNativeAdLoader.this.context, videoPlayConfig);
        }

        @Override
        public void setNativeVideoListener(NativeVideoListener l) {
            // Each call replaces the SDK's video listener with a new adapter, and a null listener
            // is accepted because the adapter checks it.
            ksAd.setVideoPlayListener(new VideoPlayAdapter(l));
        }

        @Override
        public void setNativeStatusChangeListener(NativeStatusChangeListener l) {
            // This is the only place the wrapper is registered as download listener, so onIdle
            // through onDownloadFailed reach statusChangeListener only after this call.
            statusChangeListener = l;
            if(ksAd != null) {
                ksAd.setDownloadListener(this);
            }
        }

        @Override
        public int getWidth() {
            // No size is reported for these ads; both dimensions are 0.
            return 0;
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public void onAdShow(KsNativeAd ad) {
            // Exposure and click are routed to the loader's listener with the wrapper, not the SDK
            // ad, as argument.
            if(KsNativeAdLoader.this.listener != null) {
                KsNativeAdLoader.this.listener.onAdExposed(this);
            }
        }

        @Override
        public void onAdClicked(View view, KsNativeAd ad) {
            if(KsNativeAdLoader.this.listener != null) {
                KsNativeAdLoader.this.listener.onAdClicked(this);
            }
        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onIdle() {
            notifyStatus(0);
        }

        @Override
        public void onDownloadStarted() {
            // 通知 1
            notifyStatus(4);
        }

        @Override
        public void onProgressUpdate(int percent) {
            // A negative percentage is ignored but still triggers a notification carrying the last
            // known progress.
            if(percent >= 0) {
                progress = percent;
            }
            // 通知 2
            notifyStatus(4);
        }

        @Override
        public void onDownloadFinished() {
            // Finishing forces progress to 100, and failure below resets it to 0, before
            // notifying.
            progress = 100;
            // 通知 3
            notifyStatus(8);
        }

        @Override
        public void onInstalled() {
            // 通知 4
            notifyStatus(1);
        }

        @Override
        public void onDownloadFailed() {
            progress = 0;
            // 通知 5
            notifyStatus(16);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> extraViews, FrameLayout.LayoutParams layoutParams) {
            // 处理触摸包装
            container = AdUtils.wrapTouchContainer(KsNativeAdLoader.this.touchTracker, container);
            super.registerViewForInteraction(container, extraViews, layoutParams);
            ksAd.registerViewForInteraction(container, extraViews, this);
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {

        }

        @Override
        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
            // Returns false without using the click listener.
            return false;
        }

        @Override
        public String getHtmlSnippet() {
            return null;
        }
    }
}
