// Stand-in for the host ad SDK's NoticeAd (the host isn't available).
package com.pelvavik.fusionsdk.ads.notice;

public interface NoticeAd {
}
