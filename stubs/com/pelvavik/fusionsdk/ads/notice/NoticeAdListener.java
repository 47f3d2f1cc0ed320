// Stand-in for the host ad SDK's NoticeAdListener (the host isn't available): the members this plug-in implements.
package com.pelvavik.fusionsdk.ads.notice;

public interface NoticeAdListener {
    void onNoticeAdLoad(NoticeAd ad);

    void onError(int code, int subCode, String msg);

    void onAdShow();

    void onAdClicked();
}
