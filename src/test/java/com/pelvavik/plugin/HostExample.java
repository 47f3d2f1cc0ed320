/*
 * Prints each step instead of asserting. The ad list's groups from result[0] go to
 * SplashAdManager.onConfigLoaded, whose onAdLoaded keeps the winner. The winner is shown, and the
 * first child of the activity's content view is read and clicked. Then DelegateActivity's page is
 * opened, paused, resumed and destroyed, and the reports AdServer received are printed last.
 */
package com.pelvavik.plugin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.List;

/**
 * Does the host's part, and no more: asks the stand-in server for an ad list of two groups, bids
 * the splash, shows the winner, then opens the reward-video page. Each callback is printed.
 * Run: mvn -B test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * The first group has one platform 2 entry with floorPrice -1 and an extra ecpm of 900. The
     * second has platform 8 at 500 and platform 17 at 300. All entries are adType 5.
     */
    static final String AD_LIST = "{\"ss\":["
            + "[{\"platform\":2,\"adType\":5,\"placementId\":\"gdt-bidding\",\"floorPrice\":-1,\"extra\":{\"ecpm\":900}}],"
            + "[{\"platform\":8,\"adType\":5,\"placementId\":\"baidu-splash\",\"floorPrice\":500},"
            + "{\"platform\":17,\"adType\":5,\"placementId\":\"express-splash\",\"floorPrice\":300}]]}";
    static final String PAGE = "http://video.invalid/reward.mp4";

    @SuppressWarnings("unchecked")
    @Test
    public void run() throws Exception {
        AdServer server = new AdServer(AD_LIST);
        // The server's received reports are printed at the end, so AdConfig2.serverUrl is pointed
        // at it before anything loads.
        AdConfig2.serverUrl = server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Object[] result = new AdListRequest(activity, AdConfig2.serverUrl, Collections.singletonMap("appId", "example"))
                .request(new ResponseHolder());
        // result is {groups, code, message}, as AdListRequest returns it.
        List<List<AdInfo>> groups = (List<List<AdInfo>>) result[0];
        System.out.println("ad list: code " + result[1] + " " + result[2] + ", " + groups.size() + " groups");

        // A one-element array lets the anonymous callback store the winner, since a captured local
        // must be effectively final.
        SplashLoaderBase[] winner = new SplashLoaderBase[1];
        new SplashAdManager(activity, new AdCallback() {
            @Override
            public void onAdLoaded(SplashLoaderBase ad) {
                winner[0] = ad;
                System.out.println("splash loaded: platform " + ad.adInfo.platform + ", " + ad.adInfo.placementId + ", ecpm " + ad.ecpm);
            }

            @Override
            public void onError(int platform, int code, String msg) {
                System.out.println("splash error: " + code + " " + msg);
            }

            @Override
            public void onAdShow() {
                System.out.println("splash shown");
            }

            @Override
            public void onAdClicked() {
                System.out.println("splash clicked");
            }

            @Override
            public void onAdDismiss() {
                System.out.println("splash dismissed");
            }
        }).onConfigLoaded(groups);
        // winner[0] is read right after onConfigLoaded returns, so this needs onAdLoaded to have
        // run by then; otherwise it throws a NullPointerException.
        winner[0].show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash puts a TextView as the first child of android.R.id.content, the same view
        // SplashAdLoader.getContainer returns.
        System.out.println("content shows: " + ((TextView) content.getChildAt(0)).getText());
        content.getChildAt(0).performClick();

        // A 15 s video with no preparation delay is registered for PAGE, so the page's player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PAGE), new ShadowMediaPlayer.MediaInfo(15000, 0));
        ActivityController<DelegateActivity> page = Robolectric.buildActivity(DelegateActivity.class,
                new Intent().putExtra(StringConstants.EXTRA_PAGE_URL, PAGE)).setup();
        // Runs the main looper's posted work so playback has started before it is printed.
        shadowOf(getMainLooper()).idle();
        PageManager manager = page.get().delegate.pageManager;
        MediaPlayer player = manager.player.mediaPlayer;
        System.out.println("page opened: " + manager.pageUrl + ", playing " + player.isPlaying());
        page.pause();
        System.out.println("page paused: playing " + player.isPlaying());
        page.resume();
        shadowOf(getMainLooper()).idle();
        System.out.println("page resumed: playing " + player.isPlaying());
        page.pause().stop().destroy();
        // After destroy, a released player shows as a null mediaPlayer field.
        System.out.println("page closed: player released " + (manager.player.mediaPlayer == null));

        // A fixed 500 ms wait lets the asynchronous reports reach the server; nothing polls for
        // them.
        Thread.sleep(500);
        System.out.println("reports the server got: " + server.reports);
        server.stop();
    }
}
