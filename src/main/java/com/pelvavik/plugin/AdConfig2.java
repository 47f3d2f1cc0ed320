package com.pelvavik.plugin;

/**
 * The plug-in's settings, which the host sets.
 */
public class AdConfig2 {
    /**
     * Baidu's download confirm policy; 0 keeps the SDK's own.
     */
    public static int downloadPolicy;
    /**
     * The plug-in's server, where reports go.
     */
    public static String serverUrl;
    public static boolean canUseLocation;
    public static boolean canUsePhoneState;
    public static boolean canUseWifiState;
    public static String oaid;
}
