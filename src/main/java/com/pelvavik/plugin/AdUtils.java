package com.pelvavik.plugin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

public class AdUtils {

    /**
     * The ad's bid: its ECPM once the network gave one, else its floor price.
     */
    public static double getBidPrice(Object ad) {
        AdObject o = (AdObject) ad;
        return o.ecpm > 0 ? o.ecpm : o.adInfo.floorPrice;
    }

    public static double getEcpm(Object ad) {
        return ((AdObject) ad).ecpm;
    }

    /**
     * The server's switch flag (1 unless it says otherwise) lets clicks reach the host.
     */
    public static boolean shouldDispatchClick(AdInfo info) {
        return info.switchFlag == 1;
    }

    public static UnionType toUnionType(AdInfo info) {
        for (UnionType type : UnionType.values()) {
            if (type.platform == info.platform) {
                return type;
            }
        }
        return null;
    }

    /**
     * A network's material type, tagged with the network's platform in its top byte, as the
     * host's creative type: 1 one image, 2 three images, 3 video, 0 unknown.
     */
    public static int toCreativeType(int typeCommon) {
        switch (typeCommon) {
            case 0xa000001: // 快手视频
                return 3;
            case 0xa000002: // 快手单图
                return 1;
            case 0xa000003: // 快手组图
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Lays the tracker's touch layer over the container and returns that layer, so that the ad's
     * touches pass through the tracker.
     */
    public static ViewGroup wrapTouchContainer(TouchAwareContainer tracker, ViewGroup container) {
        tracker.createContainer(container.getContext(), container);
        return tracker.parentGroup.get();
    }

    public static boolean canUseLocation() {
        return AdConfig2.canUseLocation;
    }

    /**
     * The last known network location as {latitude, longitude}.
     */
    public static double[] getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return new double[] {location.getLatitude(), location.getLongitude()};
    }

    public static boolean canUsePhoneState() {
        return AdConfig2.canUsePhoneState;
    }

    public static String getImei(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
    }

    public static boolean canUseWifiState() {
        return AdConfig2.canUseWifiState;
    }

    public static String getOaid(Context context) {
        return AdConfig2.oaid;
    }
}
