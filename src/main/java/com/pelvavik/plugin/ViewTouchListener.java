package com.pelvavik.plugin;

/**
 * The listener a TouchInterceptLayout hands every touch to.
 */
public interface ViewTouchListener extends TouchListener {
}
