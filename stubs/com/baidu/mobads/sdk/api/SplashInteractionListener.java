// Stand-in for Baidu's SplashInteractionListener (an ad network SDK, not available).
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener extends SplashAdListener {
    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
