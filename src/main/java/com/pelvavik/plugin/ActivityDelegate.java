/*
 * Runs a full-screen portrait page inside a host activity through lifecycle hooks. It hands the
 * page URL from the launching intent to a PageManager and passes pause and resume on to it. When
 * opening the page throws, it marks the delegate as failed, notifies any listener registered for
 * that URL with a load error, drops the URL's listener and session entries from
 * RewardVideoRegistry and finishes the activity. On destroy it clears those registry entries,
 * cancels all handler work and releases the media player. setActivity must run before the create
 * hooks, or they do no window or page work.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavik.fusionsdk.activity.AdDelegate;

public class ActivityDelegate implements AdDelegate {
    public PageManager pageManager;
    public Activity activity;
    /**
     * Set only when opening the page fails; onBackPressed reads it.
     */
    public boolean hasError = false;

    public ActivityDelegate() {
        pageManager = new PageManager();
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
        // Window features must be requested before content is set, which is why this runs in the
        // before-create hook; any failure here is ignored.
        try {
            if (activity != null) {
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        // Declared outside the try so the catch block can clean up registry entries for a URL that
        // was read before the failure.
        String pageUrl = null;
        try {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            pageUrl = activity.getIntent().getStringExtra(StringConstants.EXTRA_PAGE_URL);
            // A missing or empty URL leaves nothing to show, so the activity finishes at once.
            if (pageManager != null && !TextUtils.isEmpty(pageUrl)) {
                pageManager.open(activity, pageUrl, savedInstanceState);
            } else {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            hasError = true;
            // The cleanup has its own try so that a failing listener still lets the activity
            // finish below.
            try {
                if (!TextUtils.isEmpty(pageUrl)) {
                    if (RewardVideoRegistry.getListener(pageUrl) != null) {
                        RewardVideoRegistry.getListener(pageUrl).notifyError(1, ErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.code, ErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.message);
                    }
                    if (RewardVideoRegistry.listeners != null) {
                        RewardVideoRegistry.listeners.remove(pageUrl);
                    }
                    if (RewardVideoRegistry.sessions != null) {
                        RewardVideoRegistry.sessions.remove(pageUrl);
                    }
                }
            } catch (Exception ignore) {
            }
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onStop() {
        if (pageManager != null) {
            if (pageManager.handler != null) {
                // Only messages with what 1 are dropped on stop; other queued work remains until
                // onDestroy clears everything.
                pageManager.handler.removeMessages(1);
            }
        }
    }

    @Override
    public void onResume() {
        if (pageManager != null) {
            pageManager.resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (pageManager != null) {
            if (outState != null) {
                // Writes a Final marker flag into any saved state while a page manager exists.
                outState.putBoolean("Final", true);
            }
        }
    }

    @Override
    public void onPause() {
        if (pageManager != null) {
            pageManager.pause();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false only after a page failure and true in every other case.
        if (hasError) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (pageManager != null) {
            // Registry entries keyed by the page URL are removed, so the listener and session of a
            // closed page are not kept.
            if (!TextUtils.isEmpty(pageManager.pageUrl)) {
                if (RewardVideoRegistry.listeners != null) {
                    RewardVideoRegistry.listeners.remove(pageManager.pageUrl);
                }
                if (RewardVideoRegistry.sessions != null) {
                    RewardVideoRegistry.sessions.remove(pageManager.pageUrl);
                }
            }
            if (pageManager.handler != null) {
                // A null token removes every pending callback and message, unlike onStop, which
                // drops only what 1.
                pageManager.handler.removeCallbacksAndMessages(null);
            }
            try {
                if (pageManager.player != null && pageManager.player.mediaPlayer != null) {
                    // Nulling the field after release stops a later call from reaching a released
                    // player; errors from release are ignored.
                    pageManager.player.mediaPlayer.release();
                    pageManager.player.mediaPlayer = null;
                }
            } catch (Exception ignore) {
            }
        }
    }
}
