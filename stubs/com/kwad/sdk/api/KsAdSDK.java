// Stand-in for Kuaishou's KsAdSDK (an ad network SDK, not available).
package com.kwad.sdk.api;

public class KsAdSDK {
    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
