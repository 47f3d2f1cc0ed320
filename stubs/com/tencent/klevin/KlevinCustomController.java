// Stand-in for Klevin's KlevinCustomController (an ad network SDK, not available): the privacy
// questions the SDK asks its host.
package com.tencent.klevin;

import android.location.Location;

public abstract class KlevinCustomController {
    public abstract boolean isCanUseLocation();

    public abstract Location getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWifiState();

    public abstract String getDevOaid();
}
