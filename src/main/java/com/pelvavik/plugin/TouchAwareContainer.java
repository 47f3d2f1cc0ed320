/*
 * Hosts an ad view inside a touch-intercepting layout and records where the user touched.
 * createContainer must run first: it adds a full-size TouchInterceptLayout to the parent and
 * remembers it weakly. addViewToParent then moves the ad view into that layout, replacing any view
 * it added earlier. onTouch stores the touch point and the touched view's size.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * 处理包含搜集触摸点信息的容器
 */
public class TouchAwareContainer extends TouchSizeTracker
        implements TouchListener, ViewTouchListener {

    /**
     * 被添加到父容器的view
     */
    public WeakReference<View> addedView;

    public WeakReference<ViewGroup> parentGroup;

    /**
     * Returns false when no container exists, when it has been garbage collected, or when any step
     * throws; the previously added view has already been removed by then.
     */
    public boolean addViewToParent(Context context, View adView) {
        try {
            ViewUtils.removeReferencedView(addedView);
            // Detaches adView from any current parent, because Android refuses to add a view that
            // already has one.
            ViewUtils.removeFromParent(adView);
            ViewGroup.LayoutParams lp = adView.getLayoutParams();
            // Without layout params, the view fills the width and wraps its content height.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (parentGroup != null && parentGroup.get() != null) {
                parentGroup.get().addView(adView, lp);
                addedView = new WeakReference<>(adView);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void createContainer(Context context, ViewGroup parent) {
        TouchInterceptLayout container = new TouchInterceptLayout(context);
        container.setDispatchListener(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container);
        parentGroup = new WeakReference<>(container);
    }

    @Override
    public boolean onTouch(MotionEvent ev, View view) {
        // The up point is preset to the down point, so a tap without a later up update still
        // yields two equal points. Returning false leaves the event to other handlers.
        if (ev != null) {
            downX = ev.getX();
            downY = ev.getY();
            // 预设为down值
            upX = downX;
            upY = downY;

            measureView(view);
        }
        return false;
    }
}
