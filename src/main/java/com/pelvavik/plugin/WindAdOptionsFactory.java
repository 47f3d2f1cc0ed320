/*
 * Creates a com.sigmob.windad.WindAdOptions by reflection. It tries a three-argument constructor
 * with false as the last value and falls back to a two-argument one, returning null if the class
 * or both constructors fail.
 */
package com.pelvavik.plugin;

import java.lang.reflect.Constructor;

public class WindAdOptionsFactory {

    public static boolean initialized;

    public static Object createWindAdOptions(String appId, String appKey) {
        Object adOptions = null;
        try {
            Class<?> cls = Class.forName("com.sigmob.windad.WindAdOptions");
            try {
                // A missing three-argument constructor or a failed call falls through to the
                // two-argument form below.
                Constructor c = cls.getDeclaredConstructor(String.class, String.class, boolean.class);
                if (c != null) {
                    return c.newInstance(appId, appKey, false);
                }
            } catch (Exception e) {}
            // 旧版本没有三参数构造方法
            adOptions = cls.getDeclaredConstructor(String.class, String.class).newInstance(appId, appKey);
        } catch (Throwable e) {}
        return adOptions;
    }
}
