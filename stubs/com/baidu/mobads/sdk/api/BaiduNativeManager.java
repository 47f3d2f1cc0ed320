// Stand-in for Baidu's BaiduNativeManager (an ad network SDK, not available). A portrait video load
// answers with no ads for an empty or zero placement id, else with one ad, whose video it then
// reports downloaded.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public final Context context;
    public final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void loadPortraitVideoAd(RequestParameters parameters, PortraitVideoAdListener listener) {
        List<NativeResponse> ads = new ArrayList<>();
        if (TextUtils.isEmpty(placeId) || "0".equals(placeId)) {
            listener.onNativeLoad(ads);
            return;
        }
        ads.add(new XAdNativeResponse(placeId, parameters));
        listener.onNativeLoad(ads);
        listener.onVideoDownloadSuccess();
    }

    public interface PortraitVideoAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();

        void onAdClick();
    }
}
