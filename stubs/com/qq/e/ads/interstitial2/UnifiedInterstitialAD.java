// Stand-in for GDT's UnifiedInterstitialAD (an ad network SDK, not available): an ad for a position, with the ECPM it bid.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
    public final String posId;
    public final int ecpm;

    public UnifiedInterstitialAD(String posId, int ecpm) {
        this.posId = posId;
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}
