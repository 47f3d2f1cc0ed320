package com.pelvavik.plugin;

import java.util.Map;

/**
 * An ad source's config that also keeps the raw body of the response it came with.
 */
public class ResponseHolder implements AdConfig {
    public String sourceName;
    public String placementId;
    public Map<String, Object> extraParams;
    public String body;

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public Map<String, Object> getExtraParams() {
        return extraParams;
    }
}
