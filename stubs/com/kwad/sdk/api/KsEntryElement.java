// Stand-in for Kuaishou's KsEntryElement (an ad network SDK, not available): its view is a plain
// label as wide as the scene asked; a click on it is a feed click. refresh() counts refreshes.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class KsEntryElement {
    public final KsScene scene;
    public int refreshCount;

    public KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    public View getEntryView(Context context, OnFeedClickListener listener) {
        TextView view = new TextView(context);
        view.setText("Kuaishou entry " + scene.posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFFF5000);
        view.setLayoutParams(new ViewGroup.LayoutParams(scene.width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> listener.handleFeedClick(0, 1, v));
        return view;
    }

    public void refresh() {
        refreshCount++;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int adType, int isLandingPage, View videoView);
    }
}
