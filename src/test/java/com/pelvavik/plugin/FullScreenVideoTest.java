/*
 * Checks FullScreenVideoSource with a platform 2 video. Events passed to the loaded ad's relay
 * reach the host callback in order and are reported to a local AdServer as "event=" entries. Once
 * the pool's loadedAds is cleared, the relay forwards nothing more to the host. A load that fails
 * gives the host one error and sends a loader.fail report.
 */
package com.pelvavik.plugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The host callback records each event as a word, so order and count can be compared as one
     * list.
     */
    final List<String> events = new ArrayList<>();
    AdServer server;

    final FullScreenVideoCallback host = new FullScreenVideoCallback() {
        @Override
        public void onAdLoad(FullScreenVideoAd ad) {
            events.add("load");
        }

        @Override
        public void onAdReady() {
            events.add("ready");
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
        public void onAdClosed() {
            events.add("close");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onFullScreenVideoCached() {
            events.add("cached");
        }

        @Override
        public void onError(int platform, int code, String msg) {
            events.add("error " + code);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new AdServer("{}");
        // AdConfig2.serverUrl is static, so each test points it at its fresh server before
        // loading.
        AdConfig2.serverUrl = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The extra's ecpm of 300 comes back as the loaded ad's ecpm.
     */
    static AdInfo gdtVideo(String id) throws Exception {
        AdInfo info = new AdInfo();
        info.platform = 2;
        info.adType = 2;
        info.placementId = id;
        info.extraJson = new JSONObject().put("ecpm", 300);
        return info;
    }

    /**
     * True only when every given name appears as "event=<name>" in the reports joined with spaces.
     */
    boolean reported(String... events) {
        String reports = String.join(" ", server.reports);
        for (String event : events) {
            if (!reports.contains("event=" + event)) {
                return false;
            }
        }
        return true;
    }

    void awaitReports(String... events) throws Exception {
        // Reports arrive asynchronously, so this polls up to 100 times with 50 ms between, about 5
        // s. A failing check prints what did arrive.
        for (int i = 0; i < 100 && !reported(events); i++) {
            Thread.sleep(50);
        }
        assertTrue(server.reports.toString(), reported(events));
    }

    @Test
    public void loadedAdReachesTheHostAndRelaysWhileThePoolHoldsIt() throws Exception {
        FullScreenVideoSource pool = new FullScreenVideoSource(activity, host, true);
        AdInfo info = gdtVideo("v");
        pool.load(asList(info));
        FullScreenVideoLoader ad = pool.loadedAds.get(0);
        assertEquals(300, ad.ecpm, 0);

        // ad.callback is the relay that stands between the network's events and the host.
        FullScreenVideoAdListener relay = (FullScreenVideoAdListener) ad.callback;
        relay.onAdReady();
        relay.onAdShow();
        // Two clicks are relayed, one with switchFlag 0 and one with 1, yet the host list ends
        // with a single "click".
        info.switchFlag = 0;
        relay.onAdClicked();
        awaitReports("loader.success", "show", "click");
        info.switchFlag = 1;
        relay.onAdClicked();
        relay.onVideoComplete();
        relay.onFullScreenVideoCached();
        relay.onAdClosed();
        // Download and install are not passed to the host; they only show up as the
        // loader.download and loader.install reports.
        relay.onDownloadFinished(1, "path", "md5");
        relay.onInstalled("pkg", "path");
        assertEquals(asList("load", "ready", "show", "click", "complete", "cached", "close"), events);
        awaitReports("loader.download", "loader.install");

        // With the pool emptied, show, click and close add nothing, and the count stays at 7.
        pool.loadedAds.clear();
        relay.onAdShow();
        relay.onAdClicked();
        relay.onAdClosed();
        assertEquals(7, events.size());
    }

    @Test
    public void errorIsReportedAndFailsThePool() throws Exception {
        // Placement "0" makes the load fail; the host gets exactly one error with code -2007001.
        new FullScreenVideoSource(activity, host, false).load(asList(gdtVideo("0")));
        assertEquals(asList("error -2007001"), events);
        awaitReports("loader.fail");
    }
}
