// Stand-in for Kuaishou's KsScene (an ad network SDK, not available): what a load asks for.
package com.kwad.sdk.api;

public class KsScene {
    public long posId;
    public int adNum = 1;
    public int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public static class Builder {
        public final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
