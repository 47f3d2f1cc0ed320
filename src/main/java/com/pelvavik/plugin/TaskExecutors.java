package com.pelvavik.plugin;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {
    // Image loads and reports run here, off the main thread.
    public static final Executor executor = Executors.newCachedThreadPool();
}
