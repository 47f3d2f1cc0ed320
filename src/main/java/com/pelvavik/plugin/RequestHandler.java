package com.pelvavik.plugin;

/**
 * One part of a combined request: its key in the answer, how long it may take, its extra
 * parameter, and how its part of the answer is read.
 */
public interface RequestHandler {
    Object parse(NetworkResponse response);

    String getKey();

    long getTimeout();

    String getExtra();
}
