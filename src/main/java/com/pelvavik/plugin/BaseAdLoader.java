/*
 * Shared base for loaders that live in an ad pool manager. Failures and successes are reported as
 * events at most once per loader through the reported flag, but they are still forwarded to the
 * manager when one is set. On success it can read eCPM from the wrapped SDK ad, then registers the
 * ad in the pool's loadedAds under the pool lock and lets the pool dispatch. Download and install
 * events are reported only while the manager still counts the ad as active.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

// 基础广告加载器
public abstract class BaseAdLoader<F extends AdPoolBase<A, L>, A extends AdObject, L extends CommonListener>
        extends AdLoaderCore
        implements AdLoadStateListener, DownloadListener {

    // 父管理器
    public F manager;
    public L listener;
    public AdInfo adInfo;
    // 广告对象
    public A ad;

    /**
     * Reset in onLoadSuccess, so after a load it holds the success time rather than the creation
     * time.
     */
    public long startTime = System.currentTimeMillis();

    // 是否加载成功Or失败自己上报了
    public boolean reported = false;

    /**
     * When true, onLoadSuccess reads eCPM from the SDK object before notifying the manager.
     */
    public boolean ecpmEnabled = false;

    public BaseAdLoader(boolean enableEcpmMode) {
        ecpmEnabled = enableEcpmMode;
    }

    @Override
    public void setReported(boolean v) {
        this.reported = v;
    }

    // 统一处理loader内部错误并上报
    public void reportError(int type, int code, String msg) {

        // Without a manager, neither the event report nor the failure callback happens.
        if (manager != null) {

            if(!reported) { // 非上报过的error走这里
                reportFailure(AdEvent.LOADER, adInfo, String.valueOf(code), msg);
            }
            manager.onLoadFailed(ad, type, code, msg);
        }
    }


    // 上报成功
    public void onLoadSuccess() {

        startTime = System.currentTimeMillis();

        // ecpm处理
        A adObj = ad;
        // Only platform 2 with ad type 4, 2 or 5 reads a real eCPM; other combinations still call
        // setEcpm with 0. A failed cast is swallowed by the Throwable catch, and setEcpm is then
        // skipped.
        if(ecpmEnabled && adObj != null) {
            try {
                Object sdkAd = adObj.getAdObject();
                AdInfo adInfo = adObj.adInfo;
                if (sdkAd != null && adInfo != null) {
                    double ecpm = 0;
                    int platform = adInfo.platform;
                    int adType = adInfo.adType;
                    if (platform == 2) {
                        if (adType == 4) { // reward
                            ecpm = ((RewardVideoAD) sdkAd).getECPM();
                        } else if (adType == 2) { //interstitial
                            ecpm = ((UnifiedInterstitialAD) sdkAd).getECPM();
                        } else if (adType == 5) { // splash
                            ecpm = ((SplashAD) sdkAd).getECPM();
                        }
                    }
                    adObj.setEcpm(ecpm);
                }
            } catch (Throwable err) {}

        }

        // 通知管理器加载成功
        if(manager != null) {

            if(!reported) {
                reportSuccess(AdEvent.LOADER, adInfo);
            }

            F pool = manager;
            A loaded = ad;
            if (loaded != null) {
                // markLoaded runs before locking, but the state change, map insert and dispatch
                // happen together under pool.lock so other threads see them as one step.
                loaded.markLoaded();
            }
            synchronized (pool.lock) {
                // A destroyed ad is not stored, yet refreshState and dispatchIfReady still run.
                // Entries are keyed by ad.index, so a later ad with the same index replaces the
                // earlier one.
                if (loaded != null && !loaded.isDestroyed()) {
                    loaded.loadState = AbstractAdLoader.LoadState.SUCCESS;
                    int index = loaded.index;
                    pool.loadedAds.put(index, loaded);
                }
                pool.refreshState();
                pool.dispatchIfReady();
            }
        }
    }

    @Override
    public void onDownloadFinished(long i, String path, String md5) {

        if(isAdAvailable()) {
            reportDownloadFinished(AdEvent.LOADER, adInfo);
        }
    }

    @Override
    public void onInstalled(String pkg, String path) {

        if(isAdAvailable()) {
            reportInstalled(AdEvent.LOADER, adInfo);
        }
    }

    public boolean isAdAvailable() {

        // The cast treats ad as an AbstractAdLoader, and a null ad is passed through as null.
        return (manager != null && manager.isActive((AbstractAdLoader) ad));
    }
}
