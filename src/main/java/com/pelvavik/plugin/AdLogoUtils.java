package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class AdLogoUtils {

    /**
     * The logo of the ad's network, or null for a network without one.
     */
    public static Bitmap getLogo(AdInfo info) {
        return BitmapFactory.decodeStream(AdLogoUtils.class.getResourceAsStream("logo_" + info.platform + ".png"));
    }
}
