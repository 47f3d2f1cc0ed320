package com.pelvavik.plugin;

/**
 * Hears a loader's state: whether it reported its load itself, and its downloads.
 */
public interface AdLoadStateListener extends DownloadListener {
    void setReported(boolean v);
}
