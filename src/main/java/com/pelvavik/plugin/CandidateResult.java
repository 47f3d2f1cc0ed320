package com.pelvavik.plugin;

/**
 * What one channel gave: an ad, or an error.
 */
public class CandidateResult<T> {
    public T ad;
    public int platform;
    public int code;
    public String message;

    public CandidateResult(T ad) {
        this.ad = ad;
    }

    public CandidateResult(int platform, int code, String message) {
        this.platform = platform;
        this.code = code;
        this.message = message;
    }
}
