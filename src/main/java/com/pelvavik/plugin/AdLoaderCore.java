/*
 * Each method adds a suffix to the event name and sends it through AdReporter. For example,
 * reportFailure(AdEvent.LOADER, info, code, msg) sends "loader.fail" with code and msg as query
 * pairs.
 */
package com.pelvavik.plugin;

/**
 * Reports what became of a loader's ad.
 */
public abstract class AdLoaderCore {

    public void reportFailure(String event, AdInfo info, String code, String msg) {
        AdReporter.send(event + ".fail", info, "code", code, "msg", msg);
    }

    public void reportSuccess(String event, AdInfo info) {
        AdReporter.send(event + ".success", info);
    }

    public void reportDownloadFinished(String event, AdInfo info) {
        AdReporter.send(event + ".download", info);
    }

    public void reportInstalled(String event, AdInfo info) {
        AdReporter.send(event + ".install", info);
    }
}
