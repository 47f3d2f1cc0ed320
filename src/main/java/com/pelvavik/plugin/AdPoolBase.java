package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one group of ads together and hands the first one loaded to its listener: the one with
 * the lowest index among those loaded when it becomes ready. When every ad fails it reports the
 * no-ad code, and when none has loaded within the group's timeout, the timeout code.
 */
public abstract class AdPoolBase<A extends AdObject, L extends CommonListener> {

    public final Object lock = new Object();
    // 已加载的广告，按index存放
    public final SparseArray<A> loadedAds = new SparseArray<>();
    public final List<A> ads = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutTask = this::onTimeout;
    public final Activity activity;
    public L listener;
    /**
     * Where the shown ads of this pool report show, click and dismiss; the pool's owner sets it.
     */
    public AdCallback poolCallback;
    public boolean enableEcpmMode;
    public AdObject.LoadState state = AdObject.LoadState.LOADING;
    public int total;
    public int failed;
    public boolean dispatched = false;

    public AdPoolBase(Activity activity, L listener, boolean enableEcpmMode) {
        this.activity = activity;
        this.listener = listener;
        this.enableEcpmMode = enableEcpmMode;
    }

    public AdPoolBase(Activity activity, L listener) {
        this(activity, listener, false);
    }

    public abstract int getMaxCacheSize();

    public abstract int getNoAdErrorCode();

    public abstract int getTimeoutErrorCode();

    public abstract A createAd(Activity activity, AdInfo info, int sdkType, int type);

    public abstract void onAdLoaded(A ad);

    /**
     * Loads at most getMaxCacheSize() ads of the group, within the first ad's timeout. An ad
     * that createAd can't make counts as failed.
     */
    public void load(List<AdInfo> infos) {
        total = Math.min(infos.size(), getMaxCacheSize());
        for (int i = 0; i < total; i++) {
            AdInfo info = infos.get(i);
            A ad = createAd(activity, info, info.platform, info.adType);
            if (ad == null) {
                failed++;
            } else {
                ad.index = i;
                ads.add(ad);
            }
        }
        if (total > 0) {
            handler.postDelayed(timeoutTask, infos.get(0).timeout);
        }
        for (A ad : ads) {
            ((AdLoaderBase<?>) ad).loadAd();
        }
        synchronized (lock) {
            refreshState();
            dispatchIfReady();
        }
    }

    public void refreshState() {
        if (loadedAds.size() > 0) {
            state = AdObject.LoadState.SUCCESS;
        } else if (failed >= total) {
            state = AdObject.LoadState.FAILED;
        } else {
            state = AdObject.LoadState.LOADING;
        }
    }

    public void dispatchIfReady() {
        if (dispatched || state == AdObject.LoadState.LOADING) {
            return;
        }
        dispatched = true;
        handler.removeCallbacks(timeoutTask);
        if (state == AdObject.LoadState.SUCCESS) {
            onAdLoaded(loadedAds.valueAt(0));
        } else {
            listener.onError(0, getNoAdErrorCode(), "no ad");
        }
    }

    public void onLoadFailed(A ad, int platform, int code, String msg) {
        synchronized (lock) {
            if (ad != null) {
                ad.loadState = AdObject.LoadState.FAILED;
            }
            failed++;
            refreshState();
            dispatchIfReady();
        }
    }

    public void onTimeout() {
        synchronized (lock) {
            if (!dispatched) {
                dispatched = true;
                listener.onError(0, getTimeoutErrorCode(), "timeout");
            }
        }
    }

    /**
     * Nothing more is handed on, and the ads still loading are destroyed, so none of them is kept.
     */
    public void stop() {
        synchronized (lock) {
            dispatched = true;
            handler.removeCallbacks(timeoutTask);
            for (A ad : ads) {
                if (ad.loadState == AdObject.LoadState.LOADING) {
                    ad.destroy();
                }
            }
        }
    }

    /**
     * Whether the pool holds this ad as loaded.
     */
    public boolean isActive(AbstractAdLoader ad) {
        synchronized (lock) {
            return ad != null && !ad.isDestroyed() && loadedAds.get(ad.index) == ad;
        }
    }

    /**
     * Makes relay the one that tells this pool and its listener about loader.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void attachLoader(A loader, AdInfo info, BaseAdLoader relay) {
        relay.manager = this;
        relay.listener = listener;
        relay.adInfo = info;
        relay.ad = loader;
        relay.ecpmEnabled = enableEcpmMode;
    }
}
