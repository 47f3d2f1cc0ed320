package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * The settings that the ad-list response gives for all of its ads.
 */
public class AdSettings {
    public JSONObject json;

    public static AdSettings fromJson(JSONObject response) {
        AdSettings settings = new AdSettings();
        settings.json = response.optJSONObject("settings");
        return settings;
    }
}
