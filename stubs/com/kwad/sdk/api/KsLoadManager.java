// Stand-in for Kuaishou's KsLoadManager (an ad network SDK, not available). It loads through
// nothing: a zero position id is an error; otherwise it answers with as many ads as the scene asks
// for (none for a count below 1), or with one entry element.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (scene.posId == 0) {
            listener.onError(40003, "no ad for position 0");
            return;
        }
        List<KsNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            ads.add(new KsNativeAd(scene.posId, i));
        }
        listener.onNativeAdLoad(ads);
    }

    public void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        if (scene.posId == 0) {
            listener.onError(40003, "no ad for position 0");
            return;
        }
        listener.onEntryLoad(new KsEntryElement(scene));
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface EntryElementListener<T> {
        void onEntryLoad(T element);

        void onError(int code, String msg);
    }
}
