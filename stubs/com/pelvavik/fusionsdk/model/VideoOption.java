// Stand-in for the host ad SDK's VideoOption (the host isn't available): the members this plug-in calls.
package com.pelvavik.fusionsdk.model;

public class VideoOption {
    public boolean autoPlayMuted;

    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }
}
