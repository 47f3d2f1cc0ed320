/*
 * Declares the one call that shows an ad inside the parent view group it is given.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public interface Showable {
    void showAd(ViewGroup parent);
}
