/*
 * Checks two loaders. KsEntryElementLoader for platform 10 gives one element. Its view is as wide
 * as the screen and built once, its click reaches the host, and refresh reaches the wrapped
 * element. BaiduPortraitVideoLoader for platform 8 gives one ad whose view data is sized to the
 * display. Playback events reach the host, and a download reaches the stateListener. Each failure
 * path reports platform 8 with its own code.
 */
package com.pelvavik.plugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.pelvavik.fusionsdk.ads.entry.EntryElement;
import com.pelvavik.fusionsdk.ads.entry.EntryElementListener;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsEntryAndPortraitVideoTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Both tests' listeners write here, so one list fixes the order of every callback.
     */
    final List<String> events = new ArrayList<>();

    /**
     * Only platform and placementId are set; every other AdInfo field keeps its default.
     */
    static AdInfo info(int platform, String placementId) {
        AdInfo info = new AdInfo();
        info.platform = platform;
        info.placementId = placementId;
        return info;
    }

    @Test
    public void entryLoadsAsOneScreenWideElementWhoseClicksReachTheHost() {
        List<EntryElement> loaded = new ArrayList<>();
        EntryElementListener listener = new EntryElementListener() {
            @Override
            public void onEntryLoad(List<EntryElement> elements) {
                loaded.addAll(elements);
            }

            @Override
            public void onError(int platform, int code, String msg) {
                events.add("error " + platform + " " + code);
            }
        };
        new KsEntryElementLoader(activity, info(10, "55"), listener).loadAd();
        // The elements are checked right after loadAd, so delivery happens within the call.
        assertEquals(1, loaded.size());
        KsEntryElementLoader.KsEntryElementWrapper entry = (KsEntryElementLoader.KsEntryElementWrapper) loaded.get(0);
        // The first call builds the view with this click listener. The second call, with null,
        // gets the same view back, so the first listener stays.
        View view = entry.getEntryView((isLandingPage, videoView) -> events.add("click " + isLandingPage));
        assertSame(view, entry.getEntryView(null));
        // The width layout param equals ScreenUtils.getScreenWidth for this activity.
        assertEquals(ScreenUtils.getScreenWidth(activity), view.getLayoutParams().width);
        // The click reaches the listener with isLandingPage as 1.
        view.performClick();
        entry.refresh();
        // A single refresh reaches the wrapped element once.
        assertEquals(1, entry.element.refreshCount);

        // Placement "none" ends in onError with platform 10 and code 40003, after the one click.
        new KsEntryElementLoader(activity, info(10, "none"), listener).loadAd();
        assertEquals(asList("click 1", "error 10 40003"), events);
    }

    @Test
    public void portraitVideoLoadsAtScreenSizeAndForwardsPlayback() {
        List<NativeExpressVideoAd> loaded = new ArrayList<>();
        NativeVideoAdCallback callback = new NativeVideoAdCallback() {
            @Override
            public void onAdLoaded(NativeVideoAdLoader loader, List<NativeExpressVideoAd> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onAdClicked(NativeExpressVideoAd ad, View view) {
                events.add("click");
            }

            @Override
            public void onVideoStart(NativeExpressVideoAd ad) {
                events.add("start");
            }

            @Override
            public void onVideoPause(NativeExpressVideoAd ad) {
                events.add("pause");
            }

            @Override
            public void onVideoResume(NativeExpressVideoAd ad) {
                events.add("resume");
            }

            @Override
            public void onVideoComplete(NativeExpressVideoAd ad) {
                events.add("complete");
            }

            @Override
            public void onError(int platform, int code, String msg) {
                events.add("error " + platform + " " + code);
            }
        };
        BaiduPortraitVideoLoader loader = new BaiduPortraitVideoLoader(activity, info(8, "p"), callback);
        // Replaced so the download shows up in events; setReported and onInstalled do nothing
        // here.
        loader.stateListener = new AdLoadStateListener() {
            @Override
            public void setReported(boolean v) {
            }

            @Override
            public void onDownloadFinished(long id, String path, String md5) {
                events.add("downloaded");
            }

            @Override
            public void onInstalled(String pkg, String path) {
            }
        };
        loader.loadAd();
        assertEquals(1, loaded.size());
        BaiduPortraitVideoLoader.BaiduPortraitVideoAd ad = (BaiduPortraitVideoLoader.BaiduPortraitVideoAd) loaded.get(0);
        FeedPortraitVideoView view = (FeedPortraitVideoView) ad.getNativeExpressView();
        // The view's ad data must match the default display's width and height, not only its
        // width.
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
        assertEquals(screen.widthPixels, view.adData.width);
        assertEquals(screen.heightPixels, view.adData.height);

        // By the click, events already holds start, downloaded and resume. The click, playPause
        // and playCompletion then add click, pause and complete.
        ad.render();
        view.performClick();
        ad.playPause();
        ad.playCompletion();
        // Placement "0" fails the load with platform 8 and code -1007001001.
        new BaiduPortraitVideoLoader(activity, info(8, "0"), callback).loadAd();
        // Listeners built from the loader pass the codes of onNoAd and onNativeFail on unchanged,
        // with platform 8.
        loader.new BaiduPortraitVideoAdListener().onNoAd(40300, "no fill");
        loader.new BaiduPortraitVideoAdListener().onNativeFail(10000, "bad request");
        // The list fixes both the events and their order, including the three errors last.
        assertEquals(asList("start", "downloaded", "resume", "click", "pause", "complete", "error 8 -1007001001",
                "error 8 40300", "error 8 10000"), events);
    }
}
