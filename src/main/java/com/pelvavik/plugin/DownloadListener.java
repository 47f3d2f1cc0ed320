/*
 * Hears a finished download, with its id, path and md5, and an installed package.
 */
package com.pelvavik.plugin;

public interface DownloadListener {
    void onDownloadFinished(long id, String path, String md5);

    void onInstalled(String pkg, String path);
}
