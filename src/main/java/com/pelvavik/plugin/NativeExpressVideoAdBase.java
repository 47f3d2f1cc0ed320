package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

/**
 * A native video ad that the network renders itself.
 */
public abstract class NativeExpressVideoAdBase implements NativeExpressVideoAd {
}
