/*
 * Holds the last touch points and the size of the touched view for TouchMetrics readers;
 * subclasses fill the coordinates and call measureView.
 */
package com.pelvavik.plugin;

import android.graphics.PointF;
import android.view.View;

public abstract class TouchSizeTracker implements TouchMetrics {

    public int width;

    public int height;

    public float downX;
    public float downY;
    public float upX;
    public float upY;

    public boolean measured = false;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public PointF[] getTouchPoints() {
        PointF[] points = null;
        // Points are returned only when both down coordinates are nonzero, so a touch at (0, 40)
        // gives null.
        if (downX != 0 && downY != 0) {
            points = new PointF[2];
            points[0] = new PointF(downX, downY);
            points[1] = new PointF(upX, upY);
        }
        return points;
    }

    public void measureView(View host) {
        if (host != null) {
            width = host.getWidth();
            height = host.getHeight();
            // A view that is not laid out yet reports 0x0 and is then measured unconstrained. This
            // happens only once per tracker, because measured is never reset.
            if (width == 0 && height == 0 && !measured) {
                measured = true;
                host.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                width = host.getMeasuredWidth();
                height = host.getMeasuredHeight();
            }
        }
    }
}
