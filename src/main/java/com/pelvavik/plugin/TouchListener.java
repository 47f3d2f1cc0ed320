package com.pelvavik.plugin;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sees a touch on a view first; true consumes it.
 */
public interface TouchListener {
    boolean onTouch(MotionEvent ev, View view);
}
