/*
 * Covers three small plug-in pieces under Robolectric. ImageLoadTask fetches and shrinks an image,
 * and KlevinCustomControllerImpl answers from static plug-in settings and system services. The
 * Sigmob options factory is checked along with a notice listener that must take calls without
 * throwing. The image test serves a real PNG over HTTP on loopback and polls until the view has a
 * drawable.
 */
package com.pelvavik.plugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdOptions;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void imageServedOnLoopbackLandsSampledDownInTheView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // This 400x300 image is four times as wide as the 100x100 view, and the expected 100x75 is
        // that quarter size with the aspect ratio kept.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        ImageLoadTask task = new ImageLoadTask();
        task.url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/ad.png";
        task.load(view);
        // Polls up to 100 times at 50 ms each, about five seconds, idling the main looper every
        // round so that work posted to it can run.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        server.stop(0);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(100, bitmap.getWidth());
        assertEquals(75, bitmap.getHeight());

        File tall = File.createTempFile("tall", ".png");
        ImageIO.write(new BufferedImage(120, 800, BufferedImage.TYPE_INT_RGB), "png", tall);
        // A 120x800 image fitted to 100x100 is expected at height 100, an eighth of 800.
        assertEquals(100, ImageLoadTask.decodeSampledBitmap(tall.getPath(), 100, 100).getHeight());
    }

    @Test
    public void klevinControllerAnswersWithWhatThePlugInHolds() {
        Application app = activity.getApplication();
        // Both permissions are granted, yet isCanUsePhoneState is expected to be false, so the
        // controller is expected to answer from the AdConfig2 flags rather than from permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("imei-1");
        // Static settings that the controller is expected to read back.
        AdEvent.appContext = app;
        AdConfig2.canUseLocation = true;
        AdConfig2.canUsePhoneState = false;
        AdConfig2.canUseWifiState = true;
        AdConfig2.oaid = "oaid-1";
        KlevinCustomControllerImpl controller = new KlevinCustomControllerImpl();
        assertTrue(controller.isCanUseLocation());
        assertFalse(controller.isCanUsePhoneState());
        assertTrue(controller.isCanUseWifiState());
        // The IMEI is still expected to come back even with phone-state use turned off in
        // AdConfig2.
        assertEquals("imei-1", controller.getDevImei());
        assertEquals("oaid-1", controller.getDevOaid());

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        shadowOf(locations).simulateLocation(here);
        // A simulated fix at longitude 114.3 is expected back from getLocation().
        assertEquals(114.3, controller.getLocation().getLongitude(), 0);
        here.setLongitude(-0.1);
        shadowOf(locations).simulateLocation(here);
        // The same fix moved to longitude -0.1 is expected to give null.
        assertNull(controller.getLocation());
    }

    @Test
    public void sigmobOptionsCarryTheAppAndTheNoticeListenerStaysSilent() {
        // The factory's result needs a cast to WindAdOptions before its fields can be read.
        WindAdOptions options = (WindAdOptions) WindAdOptionsFactory.createWindAdOptions("app-1", "key-1");
        assertNotNull(options);
        assertEquals("app-1", options.appId);
        assertEquals("key-1", options.appKey);

        NoticeAdEmptyListener notice = new NoticeAdEmptyListener();
        // No assertions follow: the test passes if none of these calls throws, including
        // onNoticeAdLoad with null.
        notice.onNoticeAdLoad(null);
        notice.onError(1, 2, "error");
        notice.onAdShow();
        notice.onAdClicked();
    }
}
