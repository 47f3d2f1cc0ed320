package com.pelvavik.plugin;

/**
 * Marks the pool a reported ad came from.
 */
public interface AdSourceInfo {
}
