// Stand-in for the host ad SDK's FullScreenVideoAd (the host isn't available): the ad the host gets.
package com.pelvavik.fusionsdk.ads.video;

public interface FullScreenVideoAd {
}
