/*
 * Answers the Klevin SDK's questions about which device data it may use, and supplies that data.
 * Each permission check and each value comes from AdUtils, using the application context from
 * AdEvent.
 */
package com.pelvavik.plugin;

import android.location.Location;
import android.location.LocationManager;

import com.tencent.klevin.KlevinCustomController;

public final class KlevinCustomControllerImpl extends KlevinCustomController {
    @Override
    public boolean isCanUseLocation() {
        return AdUtils.canUseLocation();
    }

    @Override
    public Location getLocation() {
        try {
            double[] latLng = AdUtils.getLocation(AdEvent.appContext);
            // Only a two-element array with both coordinates positive becomes a network-provider
            // Location. A latitude of -33.9, for example, returns null, as does any exception.
            if (latLng.length == 2) {
                double lat = latLng[0];
                double lng = latLng[1];
                if (lat > 0 && lng > 0) {
                    Location location = new Location(LocationManager.NETWORK_PROVIDER);
                    location.setLatitude(lat);
                    location.setLongitude(lng);
                    return location;
                }

            }
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return AdUtils.canUsePhoneState();
    }

    @Override
    public String getDevImei() {
        return AdUtils.getImei(AdEvent.appContext);
    }

    @Override
    public boolean isCanUseWifiState() {
        return AdUtils.canUseWifiState();
    }

    @Override
    public String getDevOaid() {
        return AdUtils.getOaid(AdEvent.appContext);
    }
}
