// Stand-in for Baidu's XAdNativeResponse (an ad network SDK, not available): one ad answered for a
// placement, at the size the request asked for.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse implements NativeResponse {
    public final String placeId;
    public final int width;
    public final int height;

    public XAdNativeResponse(String placeId, RequestParameters parameters) {
        this.placeId = placeId;
        this.width = parameters.width;
        this.height = parameters.height;
    }
}
