// Stand-in for Kuaishou's KsAppDownloadListener (an ad network SDK, not available).
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int percent);

    void onDownloadFinished();

    void onInstalled();

    void onDownloadFailed();
}
