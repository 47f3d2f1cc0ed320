package com.pelvavik.plugin;

import android.content.Context;

/**
 * Counts each load through a network's SDK on the plug-in's server.
 */
public class AdStats {

    public static void recordBaiduLoad(Context context, String appId) {
        AdReporter.send("baidu.load", null, "appId", appId);
    }

    public static void recordKsLoad(Context context, String appId, String appKey) {
        AdReporter.send("ks.load", null, "appId", appId, "appKey", appKey);
    }
}
