// Stand-in for Kuaishou's KsImage (an ad network SDK, not available).
package com.kwad.sdk.api;

public class KsImage {
    public final String url;

    public KsImage(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }

    public boolean isValid() {
        return url != null && !url.isEmpty();
    }
}
