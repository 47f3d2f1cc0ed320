// Stand-in for the host ad SDK's CommonListener (the host isn't available): the members this plug-in calls.
package com.pelvavik.fusionsdk.ads;

public interface CommonListener {
    void onError(int platform, int code, String msg);
}
