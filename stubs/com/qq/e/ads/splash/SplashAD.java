// Stand-in for GDT's SplashAD (an ad network SDK, not available): an ad for a position, with the ECPM it bid.
package com.qq.e.ads.splash;

public class SplashAD {
    public final String posId;
    public final int ecpm;

    public SplashAD(String posId, int ecpm) {
        this.posId = posId;
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}
