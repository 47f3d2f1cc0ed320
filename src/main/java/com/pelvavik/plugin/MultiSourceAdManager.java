/*
 * Coordinates loading one ad from configured groups, either from a single primary source or by
 * racing two sources and keeping the better result. When config arrives, if the first group has a
 * negative floor price and a usable second group exists, the manager switches to compare mode. The
 * first group then goes to the secondary source and the remaining groups to the primary. Otherwise
 * all groups go to the primary source, and a negative first-group floor is reset to 0. Sources
 * report back under lock; finish and onFailed are both guarded by the finished flag, so only one
 * of them runs, and only once.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.util.SparseArray;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSourceAdManager<L extends CommonListener, T> implements AdConfigCallback {
    /**
     * Guards result reporting; finish and the failure paths also synchronize on the instance
     * itself.
     */
    public final Object lock = new Object();
    /**
     * Mode 1 means a single source, where the first result ends the load; mode 2 means two sources
     * compete and selectWinner decides.
     */
    public int mode = 1;
    /**
     * Results in compare mode, keyed by slot 0 or 1, each holding either an ad or an error.
     */
    public final SparseArray<CandidateResult<T>> candidates = new SparseArray<>();
    public final Activity activity;
    public L listener;
    public AdSourceManager primarySource;
    public AdSourceManager secondarySource;
    /**
     * The slot passed to onSucceeded or onFailed; it stays 0 unless slot 1 wins in compare mode.
     */
    public int winnerIndex = 0;
    /**
     * Set once an outcome is delivered. After that, results are ignored, except failures from the
     * winning slot, which go to the listener.
     */
    public boolean finished = false;
    public List<List<AdInfo>> adGroups;

    public MultiSourceAdManager(Activity activity, L listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConfigError(int code, String msg) {
        // The primary source is created on demand so that a config error still has a source to
        // report through.
        if (primarySource == null) {
            primarySource = createPrimarySource(activity);
        }
        if (primarySource != null) {
            primarySource.notifyError(0, code, msg);
        }
    }


    @Override
    public void onConfigLoaded(List<List<AdInfo>> adGroup) {
        if (primarySource == null) {
            primarySource = createPrimarySource(activity);
        }
        this.adGroups = adGroup;
        // Requires a non-empty first group. Otherwise the listener gets the primary source's error
        // code with "no ad match".
        if (adGroup != null && adGroup.size() > 0 && adGroup.get(0) != null && adGroup.get(0).size() > 0) {
            // Only the first ad of the first group decides the mode.
            double firstPrice = adGroup.get(0).get(0).floorPrice;
            if (firstPrice < 0) {
                //没有底价
                if (adGroup.size() > 1 && adGroup.get(1) != null && adGroup.get(1).size() > 0) {
                    //存在后续组时进入比价模式
                    mode = 2;
                    //第一组交给第二来源，其余组交给第一来源
                    List<List<AdInfo>> secondaryGroups = new ArrayList<>();
                    for (int i = 0; i < 1; i++) {
                        secondaryGroups.add(adGroup.get(i));
                    }
                    int size = adGroup.size();
                    List<List<AdInfo>> primaryGroups = new ArrayList<>();
                    // For groups A, B and C where A's first floor is -1, [A] goes to the secondary
                    // source and [B, C] to the primary, with the secondary loaded first.
                    for (int i = 1; i < size; i++) {
                        primaryGroups.add(adGroup.get(i));
                    }
                    secondarySource = createSecondarySource(activity);
                    secondarySource.load(secondaryGroups);
                    primarySource.load(primaryGroups);
                    return;
                }
                //第一组没有底价时设为0
                List<AdInfo> first = adGroup.get(0);
                for (AdInfo info : first) {
                    if (info != null) {
                        info.floorPrice = 0d;
                    }
                }
            }
            // Reached when the first floor is non-negative or when no usable second group exists.
            primarySource.load(adGroup);
        } else {
            if (listener != null && primarySource != null) {
                listener.onError(0, primarySource.getErrorCode(), "no ad match");
            }
        }
    }


    /**
     * Mode 1 delivers the first success at once; mode 2 records it and lets selectWinner decide.
     * Exceptions are swallowed.
     */
    public void onCandidateSuccess(int ch, T ad) {
        synchronized (lock) {
            try {
                if (!finished) {
                    if (mode == 1) {
                        finish(ad);
                    } else {
                        candidates.put(ch, new CandidateResult<>(ad));
                        selectWinner();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 候选广告加载失败
     *
     * @param ch 加载来源位置
     */
    public void onCandidateFailure(int ch, int platform, int code, String msg) {
        synchronized (lock) {
            try {
                // Once an outcome exists, only failures from the winning slot are passed on, so a
                // late error about the chosen ad still reaches the listener.
                if (finished) {
                    if (ch == winnerIndex && listener != null) {
                        listener.onError(platform, code, msg);
                    }
                } else {
                    // In mode 1 the first failure ends the load and is reported with the current
                    // winnerIndex.
                    if (mode == 1) {
                        synchronized (this) {
                            if (!finished) {
                                finished = true;
                                onFailed(winnerIndex, platform, code, msg);
                            }
                        }
                    } else {
                        candidates.put(ch, new CandidateResult<T>(platform, code, msg));
                        selectWinner();
                    }
                }

            } catch (Exception e2) {
            }
        }

    }

    /**
     * Runs under lock after each recorded result. If both ads loaded, the higher bid price wins,
     * and a tie goes to slot 1. If only slot 1 loaded, it wins at once when the primary floor is
     * set and its eCPM beats that floor (floor 5 against eCPM 6, for example); otherwise it wins
     * only once slot 0 has failed. If slot 1 failed, slot 0's ad wins, or slot 0's error is
     * reported. A success in slot 0 while slot 1 has no result yet finishes nothing.
     */
    public final void selectWinner() {
        //确定胜出的广告
        CandidateResult<T> candidate1 = candidates.get(1);
        CandidateResult<T> candidate0 = candidates.get(0);
        if (candidate1 != null && candidate1.ad != null && candidate0 != null && candidate0.ad != null) {
            //此时两组都加载成功，比较竞价价格
            T winnerAd;
            double group1Bid = AdUtils.getBidPrice(candidate1.ad);
            double group0Bid = AdUtils.getBidPrice(candidate0.ad);
            if (group1Bid >= group0Bid) {
                winnerIndex = 1;
                winnerAd = candidate1.ad;
                if (primarySource != null) {
                    // When slot 1 wins on price, a primary source that has not completed is
                    // stopped.
                    if (!primarySource.completed) {
                        primarySource.stop();
                    }
                }
            } else {
                winnerAd = candidate0.ad;
            }
            finish(winnerAd);
        } else {
            if (candidate1 != null && candidate1.ad != null) {
                //1组加载成功
                if (primarySource.floorPrice >= 0 && AdUtils.getEcpm(candidate1.ad) > primarySource.floorPrice) {
                    //有底价，且ecpm超过底价
                    winnerIndex = 1;
                    finish(candidate1.ad);
                } else {
                    //未超过底价
                    if (candidate0 != null && candidate0.ad == null) {
                        //0组加载失败
                        winnerIndex = 1;
                        finish(candidate1.ad);
                    }
                }
            } else if (candidate1 != null && candidate0 != null) {
                //1组加载失败
                if (candidate0.ad != null) {
                    //0组加载成功
                    finish(candidate0.ad);
                } else {
                    //0组加载失败
                    int errPlatform = candidate0.platform;
                    int errCode = candidate0.code;
                    String msg = candidate0.message;
                    // The failure takes the same once-only guard on the instance that finish uses.
                    synchronized (MultiSourceAdManager.this) {
                        if (!finished) {
                            finished = true;
                            onFailed(winnerIndex, errPlatform, errCode, msg);
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the instance and guarded by finished, so onSucceeded runs at most once. In
     * mode 2 it first marks the winning slot's source as selected: slot 1 marks the primary source
     * and slot 0 the secondary.
     */
    public final synchronized void finish(T ad) {
        if (!finished) {
            finished = true;
            if (mode == 2) {
                if (winnerIndex == 1 && primarySource != null) {
                    primarySource.selected = true;
                } else if (winnerIndex == 0 && secondarySource != null) {
                    secondarySource.selected = true;
                }
            }
            onSucceeded(winnerIndex, ad);
        }
    }

    /**
     * Receives the winning slot and its ad, at most once per load.
     */
    public abstract void onSucceeded(int ch, T ad);

    /**
     * 候选广告获取失败
     *
     * @param ch       来源位置
     * @param platform 平台
     * @param code     错误码
     * @param msg      错误详情
     */
    public abstract void onFailed(int ch, int platform, int code, String msg);

    public abstract AdSourceManager createPrimarySource(Activity activity);

    public abstract AdSourceManager createSecondarySource(Activity activity);
}
