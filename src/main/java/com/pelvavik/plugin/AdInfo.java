package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * One ad of the ad list: its network, ids and limits, and what the list's response sets for all
 * of its ads.
 */
public class AdInfo implements Comparable<AdInfo> {
    public int platform;
    public int adType;
    public String appId;
    public String appKey;
    public String placementId;
    // A negative floor means no floor.
    public double floorPrice;
    // 加载超时，毫秒
    public int timeout = 5000;
    public int adCount;
    public int adWidth;
    public JSONObject extraJson;

    public AdSettings settings;
    public int sp;
    public int switchFlag;
    public int nast;
    public int configFlag;
    public String wai;
    public String configTag;
    public JSONObject responseConfig;

    /**
     * A key the ad lacks keeps the template's value; without a template, the defaults above.
     */
    public static AdInfo fromJson(JSONObject json, AdInfo template) {
        AdInfo t = template != null ? template : new AdInfo();
        AdInfo info = new AdInfo();
        info.platform = json.optInt("platform", t.platform);
        info.adType = json.optInt("adType", t.adType);
        info.appId = json.optString("appId", t.appId);
        info.appKey = json.optString("appKey", t.appKey);
        info.placementId = json.optString("placementId", t.placementId);
        info.floorPrice = json.optDouble("floorPrice", t.floorPrice);
        info.timeout = json.optInt("timeout", t.timeout);
        info.adCount = json.optInt("adCount", t.adCount);
        info.adWidth = json.optInt("adWidth", t.adWidth);
        info.extraJson = json.optJSONObject("extra");
        return info;
    }

    /**
     * The higher floor price comes first.
     */
    @Override
    public int compareTo(AdInfo o) {
        return Double.compare(o.floorPrice, floorPrice);
    }
}
