/*
 * The plug-in's own error codes, each with a default message. The -1001xxx codes cover fetching
 * the ad config, -1002xxx matching an ad, and -1003xxx the reward-video page.
 */
package com.pelvavik.plugin;

public enum ErrorCode {
    HTTP_NET_ERROR(-1001001, "network error"),
    HTTP_SERVER_CODE_ERROR(-1001002, "server error"),
    HTTP_SDK_EMPTY(-1001003, "no ad in the config"),
    HTTP_SDK_CONFIG_ERROR(-1001004, "no ad config"),
    HTTP_JSON_ERROR(-1001005, "bad ad config"),
    SDK_NO_AD_MATCH(-1002001, "no ad match"),
    REWARD_VIDEO_STEP_LOAD_ERROR(-1003001, "reward video page failed to load");

    public final int code;
    public final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
