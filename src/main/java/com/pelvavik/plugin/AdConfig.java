/*
 * Describes one ad slot for a source: its source name, its placement id and free-form extra
 * parameters.
 */
package com.pelvavik.plugin;

import java.util.Map;

public interface AdConfig {

    String getSourceName();

    String getPlacementId();

    Map<String, Object> getExtraParams();

}
