package com.pelvavik.plugin;

import android.content.Context;

public class AdEvent {
    // Reports of a loader's own load, download and install.
    public static final String LOADER = "loader";
    public static Context appContext;
}
