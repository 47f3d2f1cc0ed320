package com.pelvavik.plugin;

/**
 * The network an ad comes from, by its platform code.
 */
public enum UnionType {
    SELF(1), GDT(2), BAIDU(8), KUAISHOU(10);

    public final int platform;

    UnionType(int platform) {
        this.platform = platform;
    }
}
