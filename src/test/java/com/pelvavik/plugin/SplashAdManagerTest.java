/*
 * Feeds groups of AdInfo to SplashAdManager, and one list to a MultiTypeAdLoader, then checks the
 * events the host AdCallback records. The host logs each callback as a string and keeps the last
 * loaded splash so that a test can show it. Events pile up across every manager a test creates.
 */
package com.pelvavik.plugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    SplashLoaderBase loaded;

    final AdCallback host = new AdCallback() {
        @Override
        public void onAdLoaded(SplashLoaderBase ad) {
            loaded = ad;
            events.add("loaded " + ad.adInfo.placementId);
        }

        @Override
        public void onError(int platform, int code, String msg) {
            events.add("error " + code + " " + msg);
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onAdDismiss() {
            events.add("dismiss");
        }
    };

    static AdInfo ad(int platform, String id, double floor) {
        AdInfo info = new AdInfo();
        info.platform = platform;
        info.adType = 5;
        info.placementId = id;
        info.floorPrice = floor;
        return info;
    }

    static AdInfo gdtBidding(String id, int ecpm) throws Exception {
        // A floor of -1 plus an ecpm in extraJson makes the bidding ad the tests use for a group
        // without a floor.
        AdInfo info = ad(2, id, -1);
        info.extraJson = new JSONObject().put("ecpm", ecpm);
        return info;
    }

    @SafeVarargs
    static List<List<AdInfo>> groups(List<AdInfo>... groups) {
        // The copy is resizable, unlike the fixed-size view that Arrays.asList returns.
        return new ArrayList<>(asList(groups));
    }

    @Test
    public void loadedSplashShowsInTheContentAndReportsItsEvents() {
        // Only b is expected to load, so a single loaded event is recorded.
        new SplashAdManager(activity, host).onConfigLoaded(groups(asList(ad(8, "b", 5), ad(17, "s", 3))));
        assertEquals(asList("loaded b"), events);

        loaded.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The shown splash is the only child of content, and clicking it is expected to give show,
        // click and dismiss and then remove it.
        content.getChildAt(0).performClick();
        assertEquals(asList("loaded b", "show", "click", "dismiss"), events);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void aSplashThatCannotShowTellsTheHost() {
        new SplashAdManager(activity, host).onConfigLoaded(groups(asList(ad(8, "b", 5))));
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getParent()).removeView(content);
        // With content detached from its parent, show() is expected to fail with a
        // NullPointerException that reaches the host as error -3 instead of being thrown.
        loaded.show();
        assertEquals(2, events.size());
        assertTrue(events.get(1).startsWith("error -3 java.lang.NullPointerException"));
    }

    @Test
    public void aFirstGroupWithoutFloorBidsAndTheHigherBidWins() throws Exception {
        SplashAdManager manager = new SplashAdManager(activity, host);
        manager.onConfigLoaded(groups(asList(gdtBidding("a", 900)), asList(ad(8, "b", 500))));
        // A bid of 900 beats the floor of 500, so the manager is expected in mode 2 with the
        // secondary source selected and a loaded.
        assertEquals(2, manager.mode);
        assertTrue(manager.secondarySource.selected);

        manager = new SplashAdManager(activity, host);
        manager.onConfigLoaded(groups(asList(gdtBidding("a", 100)), asList(ad(8, "b", 500))));
        // A bid of 100 loses to 500, so the primary source is selected and b loads. events holds
        // the loads of both managers.
        assertTrue(manager.primarySource.selected);
        assertEquals(asList("loaded a", "loaded b"), events);
    }

    @Test
    public void failedGroupsGiveWayToTheNextAndTheLastReportsNoAd() {
        // Both ads in the first group are expected to fail, one with placement "0" and the other
        // with platform 99, so s from the second group loads.
        new SplashAdManager(activity, host).onConfigLoaded(groups(asList(ad(8, "0", 5), ad(99, "x", 4)), asList(ad(17, "s", 3))));
        // A single failing group is expected to end with -2006001 no ad, and an empty list of
        // groups with SDK_NO_AD_MATCH.
        new SplashAdManager(activity, host).onConfigLoaded(groups(asList(ad(8, "", 5))));
        new SplashAdManager(activity, host).onConfigLoaded(groups());
        assertEquals(asList("loaded s", "error -2006001 no ad", "error " + ErrorCode.SDK_NO_AD_MATCH.code + " no ad match"), events);
    }

    @Test
    public void noAnswerWithinTheTimeoutReportsTheTimeoutCode() {
        MultiTypeAdLoader pool = new MultiTypeAdLoader(activity, host) {
            @Override
            public AdObject createAd(Activity activity, AdInfo info, int sdkType, int type) {
                // A network that never answers.
                return new ShowableAdLoader(activity, info, null, null) {
                    @Override
                    public void loadAd() {
                    }
                };
            }
        };
        AdInfo info = ad(17, "s", 3);
        // With a 1000 ms timeout, 999 ms of looper time must pass with no events, and the next
        // millisecond must bring -2006002 timeout.
        info.timeout = 1000;
        pool.load(asList(info));
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, events.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(asList("error -2006002 timeout"), events);
    }
}
