/*
 * A RelativeLayout that offers each touch event to an optional listener before normal dispatch.
 * When the listener returns true, the event counts as handled and never reaches the children or
 * the layout's own handling.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchInterceptLayout extends RelativeLayout {


    public ViewTouchListener dispatchListener;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != dispatchListener){
            // The listener sees every event dispatched to this layout, including down, move and
            // up, and may take any one of them.
            if (dispatchListener.onTouch(ev, this)){
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passing null restores plain RelativeLayout dispatch.
     */
    public void setDispatchListener(ViewTouchListener listener){
        dispatchListener = listener;
    }
}
