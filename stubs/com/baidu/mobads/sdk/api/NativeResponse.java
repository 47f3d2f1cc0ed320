// Stand-in for Baidu's NativeResponse (an ad network SDK, not available).
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
}
