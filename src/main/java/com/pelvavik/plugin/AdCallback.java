package com.pelvavik.plugin;

/**
 * Hears a splash load, and then what the shown splash does.
 */
public interface AdCallback extends AdLoadCallback {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
