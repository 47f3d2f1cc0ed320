/*
 * Holds the string constants the plug-in shares: server paths, an error message, JSON keys for the
 * ad list and media answers, a class name, and intent extra keys.
 */
package com.pelvavik.plugin;

public class StringConstants {
    public static final String AD_LIST_PATH = "/ad/list";
    public static final String REPORT_PATH = "/report";
    public static final String SERVER_ERROR_MESSAGE = "server error";
    public static final String KEY_SWITCH_FLAG = "sw";
    public static final String KEY_CONFIG_FLAG = "cf";
    public static final String KEY_CONFIG_TAG = "ct";
    public static final String KEY_EXTRA = "ext";
    public static final String KEY_MEDIA = "media";
    public static final String KEY_MEDIA_ID = "id";
    public static final String KEY_MEDIA_NAME = "name";
    public static final String KEY_MEDIA_TYPE = "type";
    public static final String SPLASH_INTERACTION_CHECK_CLASS = "com.baidu.mobads.sdk.api.SplashInteractionListener";
    /**
     * The intent extra that carries a reward page's video URL; the tests open DelegateActivity
     * with it.
     */
    public static final String EXTRA_PAGE_URL = "page_url";
}
