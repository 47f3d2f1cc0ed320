/*
 * Detaches a view from its parent ViewGroup, directly or through a weak reference, doing nothing
 * when any link is missing.
 */
package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewUtils {

    public static void removeReferencedView(WeakReference<View> ref) {
        if (ref != null) {
            // A cleared reference yields null, which removeFromParent ignores.
            removeFromParent(ref.get());
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
