// Stand-in for Kuaishou's KsAdVideoPlayConfig (an ad network SDK, not available).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public boolean soundEnable;
    public boolean dataFlowAutoStart;

    public static class Builder {
        public final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.soundEnable = enable;
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            config.dataFlowAutoStart = autoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
