package com.pelvavik.plugin;

/**
 * The host's parameters for a native ad request.
 */
public class AdRequestParams {
}
