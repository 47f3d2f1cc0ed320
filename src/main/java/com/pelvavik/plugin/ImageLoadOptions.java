package com.pelvavik.plugin;

/**
 * How the host wants an image loaded; the task hands it on with each load.
 */
public class ImageLoadOptions {
}
