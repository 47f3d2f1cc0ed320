/*
 * Holds a media's id, name and type as plain fields.
 */
package com.pelvavik.plugin;

public class MediaModel {
    public String mediaId;
    public String mediaName;
    public int mediaType;
}
