/*
 * Accepts notice ad load, error, show and click callbacks and does nothing with any of them, so it
 * can serve wherever a listener is required but no handling is wanted.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.notice.NoticeAd;
import com.pelvavik.fusionsdk.ads.notice.NoticeAdListener;

public class NoticeAdEmptyListener implements NoticeAdListener {
    @Override
    public void onNoticeAdLoad(NoticeAd ad) {

    }

    @Override
    public void onError(int code, int subCode, String msg) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClicked() {

    }
}
