package com.pelvavik.plugin;

import java.util.List;

/**
 * Hears the ad list's groups, or why there are none.
 */
public interface AdConfigCallback {
    void onConfigLoaded(List<List<AdInfo>> adGroup);

    void onConfigError(int code, String msg);
}
