// Stand-in for GDT's RewardVideoAD (an ad network SDK, not available): an ad for a position, with the ECPM it bid.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
    public final String posId;
    public final int ecpm;

    public RewardVideoAD(String posId, int ecpm) {
        this.posId = posId;
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}
