package com.pelvavik.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the plug-in's own reward videos keep while their page is open, keyed by the page URL.
 */
public class RewardVideoRegistry {
    public static final Map<String, Listener> listeners = new ConcurrentHashMap<>();
    public static final Map<String, Object> sessions = new ConcurrentHashMap<>();

    public static Listener getListener(String pageUrl) {
        return listeners.get(pageUrl);
    }

    public interface Listener {
        void notifyError(int platform, int code, String message);
    }
}
