package com.pelvavik.plugin;

/**
 * An ad as a pool holds it: its config, its position in the group, and how its load went.
 */
public abstract class AdObject {

    public enum LoadState { LOADING, SUCCESS, FAILED }

    public AdInfo adInfo;
    // Position in the group, the key of the pool's loaded ads.
    public int index;
    public LoadState loadState = LoadState.LOADING;
    public double ecpm;
    public boolean destroyed = false;

    /**
     * The network's own ad object, or null while there is none.
     */
    public Object getAdObject() {
        return null;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void markLoaded() {
        loadState = LoadState.SUCCESS;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
