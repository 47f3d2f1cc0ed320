/*
 * Drives KsNativeAdLoader against the Kuaishou stubs under Robolectric and checks what reaches the
 * host listener. load() builds an AdInfo, creates a loader and calls loadAd(). The tests read the
 * results straight after it, without idling the looper. ads keeps only the last loaded list, while
 * events collects exposure, click and error strings over every load in a test.
 */
package com.pelvavik.plugin;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsNativeAdLoaderTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    List<NativeAd> ads;

    final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdsLoaded(SdkAdLoader loader, List<NativeAd> loaded) {
            ads = loaded;
        }

        @Override
        public void onAdExposed(NativeAd ad) {
            events.add("exposed");
        }

        @Override
        public void onAdClicked(NativeAd ad) {
            events.add("clicked");
        }

        @Override
        public void onError(int platform, int code, String msg) {
            events.add("error " + platform + " " + code);
        }
    };

    KsNativeAdLoader load(String posId, int count) {
        AdInfo info = new AdInfo();
        info.platform = 10;
        info.placementId = posId;
        info.adCount = count;
        KsNativeAdLoader loader = new KsNativeAdLoader(activity, info, new AdRequestParams(), listener);
        loader.loadAd();
        return loader;
    }

    @Test
    public void asksForTheAdsAndHandsThemOnWithTheirFields() {
        load("77", 3);
        assertEquals(3, ads.size());
        NativeAd video = ads.get(0);
        assertEquals("Ad 77-0", video.getTitle());
        assertEquals("Open ad 77-0", video.getDesc());
        assertEquals("http://ks.invalid/77/0/icon.jpg", video.getIconUrl());
        assertEquals("http://ks.invalid/77/0/cover.jpg", video.getImageUrl());
        assertEquals(asList("http://ks.invalid/77/0/cover.jpg"), video.getImageUrls());
        // The stub gives material types 1, 2 and 3 for ads 0 to 2 (index % 3 + 1), and these are
        // expected to arrive as creative types 3, 1 and 2.
        assertEquals(asList(3, 1, 2), asList(video.getCreativeType(), ads.get(1).getCreativeType(), ads.get(2).getCreativeType()));
        assertEquals(3, ads.get(2).getImageUrls().size());
        // The stub's interaction type is index % 2 + 1, which is 1 for ad 0 and 2 for ad 1, so the
        // expected values are swapped.
        assertEquals(2, video.getInteractionType());
        assertEquals(1, ads.get(1).getInteractionType());
        assertNotNull(video.getAdLogo());
        assertEquals(UnionType.KUAISHOU, ((NativeAdBase) video).getUnionType());
    }

    @Test
    public void countIsClampedAndFailuresArriveAsType10() {
        // The stub returns as many ads as the scene asks for, so getting five from a request for
        // eight means the count is capped at 5.
        load("77", 8);
        assertEquals(5, ads.size());
        // With a count of -1 the stub's loop adds nothing, and the empty list is expected to come
        // back as the SDK_NO_AD_MATCH error.
        load("77", -1);
        // The stub answers 40003 only for position 0, so an id that does not parse as a number is
        // expected to reach it as 0.
        load("not a number", 1);
        assertEquals(asList("error 10 " + ErrorCode.SDK_NO_AD_MATCH.code, "error 10 40003"), events);
    }

    @Test
    public void registeredAdTracksTouchesAndReportsExposureClickAndDownload() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        KsNativeAdLoader loader = load("77", 1);
        NativeAd ad = ads.get(0);
        ad.registerViewForInteraction(container, new ArrayList<>(), new FrameLayout.LayoutParams(20, 10));
        // The stub posts onAdShow to the container, so the exposure event arrives only once the
        // main looper runs.
        shadowOf(getMainLooper()).idle();

        ViewGroup layer = loader.touchTracker.parentGroup.get();
        // A down event at (12, 34), which the tracker should record as its first touch point.
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
        layer.performClick();
        PointF[] points = loader.touchTracker.getTouchPoints();
        assertEquals(12, points[0].x, 0);
        assertEquals(34, points[0].y, 0);
        assertEquals(container.getWidth(), loader.touchTracker.getWidth());
        assertEquals(asList("exposed", "clicked"), events);

        List<Integer> statuses = new ArrayList<>();
        ad.setNativeStatusChangeListener((status, progress) -> statuses.add(status));
        KsAppDownloadListener download = ((KsNativeAdLoader.NativeAdWrapper) ad).ksAd.downloadListener;
        download.onDownloadStarted();
        download.onProgressUpdate(50);
        download.onDownloadFinished();
        download.onInstalled();
        download.onDownloadFailed();
        // Started, progress, finished, installed and failed are expected as 4, 4, 8, 1 and 16, the
        // codes NativeStatusChangeListener lists; the progress value itself is not checked.
        assertEquals(asList(4, 4, 8, 1, 16), statuses);
    }
}
