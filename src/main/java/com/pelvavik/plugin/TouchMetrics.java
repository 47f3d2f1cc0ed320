package com.pelvavik.plugin;

import android.graphics.PointF;

/**
 * The size of the touched view and the points of the touch.
 */
public interface TouchMetrics {
    int getWidth();

    int getHeight();

    PointF[] getTouchPoints();
}
