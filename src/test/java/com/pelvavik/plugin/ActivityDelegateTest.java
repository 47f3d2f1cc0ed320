/*
 * Drives ActivityDelegate through DelegateActivity under Robolectric. A page whose video prepares
 * starts playing and follows pause and resume. It saves "Final" as true and consumes back. On
 * destroy it releases its player and drops its URL from both RewardVideoRegistry maps. A launch
 * without a URL finishes. A page whose video can't be read tells its listener once, finishes,
 * clears the registry and stops consuming back.
 */
package com.pelvavik.plugin;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityDelegateTest {
    /**
     * Both hosts are .invalid; ShadowMediaPlayer answers them from the media info or exception
     * registered for each URL.
     */
    static final String PAGE = "http://video.invalid/reward.mp4";
    static final String BAD_PAGE = "http://video.invalid/missing.mp4";

    /**
     * setup() runs create, start and resume, with the URL under EXTRA_PAGE_URL.
     */
    static ActivityController<DelegateActivity> open(String pageUrl) {
        return Robolectric.buildActivity(DelegateActivity.class, new Intent().putExtra(StringConstants.EXTRA_PAGE_URL, pageUrl)).setup();
    }

    @Test
    public void pagePlaysItsVideoFollowsTheActivityAndCleansUp() {
        // MediaInfo(10000, 0): a 10 s video with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PAGE), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Any error the page reports fails the test.
        RewardVideoRegistry.listeners.put(PAGE, (platform, code, message) -> fail(message));
        RewardVideoRegistry.sessions.put(PAGE, "session");
        ActivityController<DelegateActivity> controller = open(PAGE);
        // Runs the work posted to the main looper, so playback has started before the check.
        shadowOf(getMainLooper()).idle();
        ActivityDelegate delegate = controller.get().delegate;
        PageManager page = delegate.pageManager;
        MediaPlayer player = page.player.mediaPlayer;
        assertTrue(player.isPlaying());

        controller.pause();
        assertFalse(player.isPlaying());
        // Playback is back only after the looper is idled again.
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(player.isPlaying());

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.getBoolean("Final"));
        assertTrue(delegate.onBackPressed());

        // After destroy, the delegate's player field is null and the old MediaPlayer is in END.
        controller.pause().stop().destroy();
        assertNull(page.player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(RewardVideoRegistry.listeners.containsKey(PAGE));
        assertFalse(RewardVideoRegistry.sessions.containsKey(PAGE));
    }

    @Test
    public void noUrlFinishesAndAPageThatFailsTellsItsListener() {
        assertTrue(Robolectric.buildActivity(DelegateActivity.class).setup().get().isFinishing());

        // Makes reading BAD_PAGE throw, so the page's load step fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(BAD_PAGE), new IOException("unreadable"));
        List<String> errors = new ArrayList<>();
        RewardVideoRegistry.listeners.put(BAD_PAGE, (platform, code, message) -> errors.add(platform + " " + code));
        RewardVideoRegistry.sessions.put(BAD_PAGE, "session");
        DelegateActivity activity = open(BAD_PAGE).get();
        // Exactly one error arrives: platform 1 with the load-step code.
        assertEquals(asList("1 " + ErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.code), errors);
        assertTrue(activity.isFinishing());
        assertFalse(RewardVideoRegistry.listeners.containsKey(BAD_PAGE));
        assertFalse(RewardVideoRegistry.sessions.containsKey(BAD_PAGE));
        // After the failure, back falls through to the default handling.
        assertFalse(activity.delegate.onBackPressed());
    }
}
