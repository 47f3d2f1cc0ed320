package com.pelvavik.plugin;

import android.app.Activity;

import java.util.List;

/**
 * One channel of the splash bidding manager: it loads its groups one after another through a
 * splash pool until one gives an ad, and tells the manager what came of it.
 */
public class AdSourceManager implements AdCallback {
    public final Activity activity;
    public final MultiSourceAdManager<AdCallback, SplashLoaderBase> manager;
    public final int channel;
    public List<List<AdInfo>> groups;
    public int groupIndex = 0;
    public MultiTypeAdLoader pool;
    public boolean completed = false;
    public boolean selected = false;
    /**
     * The floor price of the first ad of the first group; negative for none.
     */
    public double floorPrice = -1;

    public AdSourceManager(Activity activity, MultiSourceAdManager<AdCallback, SplashLoaderBase> manager, int channel) {
        this.activity = activity;
        this.manager = manager;
        this.channel = channel;
    }

    public void load(List<List<AdInfo>> groups) {
        this.groups = groups;
        floorPrice = groups.get(0).get(0).floorPrice;
        loadGroup();
    }

    public void loadGroup() {
        pool = new MultiTypeAdLoader(activity, this, true);
        pool.poolCallback = manager.listener;
        pool.load(groups.get(groupIndex));
    }

    public void stop() {
        completed = true;
        if (pool != null) {
            pool.stop();
        }
    }

    public void notifyError(int platform, int code, String msg) {
        completed = true;
        manager.onCandidateFailure(channel, platform, code, msg);
    }

    public int getErrorCode() {
        return ErrorCode.SDK_NO_AD_MATCH.code;
    }

    @Override
    public void onAdLoaded(SplashLoaderBase ad) {
        completed = true;
        manager.onCandidateSuccess(channel, ad);
    }

    /**
     * The group failed: the next group loads, and after the last the error goes to the manager.
     */
    @Override
    public void onError(int platform, int code, String msg) {
        if (++groupIndex < groups.size()) {
            loadGroup();
        } else {
            notifyError(platform, code, msg);
        }
    }

    // The shown splash reports to the pool's callback, not here.
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismiss() {
    }
}
