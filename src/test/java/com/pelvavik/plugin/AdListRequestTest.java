/*
 * Checks AdListRequest against a local AdServer and on bodies passed in directly. The result array
 * holds the groups, a code and a message, and the raw body lands in the ResponseHolder. Top-level
 * fields of the answer are copied onto every AdInfo, and bad bodies or failed requests map to
 * ErrorCode codes. JsonResponseParser turns a media body into a MediaModel.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdListRequestTest {
    /**
     * Two groups. The first lists floorPrice 1 before 9 so that the reordering shows. Top-level
     * sp, nast, cf, wai, ct, ext and settings are set, but there is no "sw".
     */
    static final String AD_LIST = "{\"sp\":2,\"nast\":3,\"cf\":4,\"wai\":\"w\",\"ct\":\"tag\",\"ext\":\"x\",\"settings\":{\"k\":1},\"ss\":["
            + "[{\"platform\":8,\"placementId\":\"low\",\"floorPrice\":1},{\"platform\":17,\"placementId\":\"high\",\"floorPrice\":9,\"extra\":{}}],"
            + "[{\"platform\":2,\"placementId\":\"g\"}]]}";
    final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    @Test
    public void adListFromTheServerComesBackAsSortedGroups() throws Exception {
        AdServer server = new AdServer(AD_LIST);
        // request fills holder.body with the raw answer and returns {groups, code, message}.
        AdListRequest request = new AdListRequest(context, server.start(), Collections.singletonMap("appId", "app"));
        ResponseHolder holder = new ResponseHolder();
        Object[] result = request.request(holder);
        server.stop();

        assertEquals(0, result[1]);
        assertEquals("success", result[2]);
        assertEquals(AD_LIST, holder.body);
        List<List<AdInfo>> groups = (List<List<AdInfo>>) result[0];
        assertEquals(2, groups.size());
        // The entry with floorPrice 9 now comes ahead of the one with 1, the reverse of the body's
        // order.
        AdInfo high = groups.get(0).get(0);
        AdInfo low = groups.get(0).get(1);
        assertEquals("high", high.placementId);
        assertEquals("low", low.placementId);
        assertEquals(1, low.settings.json.getInt("k"));
        assertEquals(2, low.sp);
        // switchFlag is 1 although the body has no "sw" key.
        assertEquals(1, low.switchFlag);
        assertEquals(3, low.nast);
        assertEquals(4, low.configFlag);
        assertEquals("w", low.wai);
        assertEquals("tag", low.configTag);
        // The top-level "ext" lands only in the extra object of the entry that had one; the other
        // entry keeps extraJson null.
        assertEquals("x", high.extraJson.getString("ext"));
        assertNull(low.extraJson);
        // Every AdInfo, in either group, points at the same parsed response object.
        assertSame(request.responseJson, low.responseConfig);
        assertSame(request.responseJson, groups.get(1).get(0).responseConfig);
    }

    @Test
    public void badListsAndServerFailuresGiveTheirCodes() throws Exception {
        AdListRequest request = new AdListRequest(context, "http://server.invalid", null);
        // An empty "ss" gives HTTP_SDK_EMPTY and a missing "ss" gives HTTP_SDK_CONFIG_ERROR. A
        // group that isn't an array gives HTTP_JSON_ERROR, and a null response gives
        // HTTP_NET_ERROR.
        assertEquals(ErrorCode.HTTP_SDK_EMPTY.code, request.parseResponse(new NetworkResponse("{\"ss\":[]}", 200))[1]);
        assertEquals(ErrorCode.HTTP_SDK_CONFIG_ERROR.code, request.parseResponse(new NetworkResponse("{}", 200))[1]);
        assertEquals(ErrorCode.HTTP_JSON_ERROR.code, request.parseResponse(new NetworkResponse("{\"ss\":[{}]}", 200))[1]);
        assertEquals(ErrorCode.HTTP_NET_ERROR.code, request.parseResponse(null)[1]);
        // With status 500 and no body, the status itself comes back as the code.
        assertEquals(500, request.parseResponse(new NetworkResponse(null, 500))[1]);

        AdServer server = new AdServer(AD_LIST);
        // The server is stopped right after it starts, so nothing answers at this address and
        // request gives HTTP_SERVER_CODE_ERROR.
        String gone = server.start();
        server.stop();
        assertEquals(ErrorCode.HTTP_SERVER_CODE_ERROR.code, new AdListRequest(context, gone, null).request(new ResponseHolder())[1]);
    }

    @Test
    public void mediaBodyParsesToAMediaModel() {
        JsonResponseParser parser = new JsonResponseParser(context);
        // The string "2" under "type" is read as the int 2.
        MediaModel media = parser.parse(new NetworkResponse("{\"id\":\"m1\",\"name\":\"Media\",\"type\":\"2\"}", 200));
        assertEquals("m1", media.mediaId);
        assertEquals("Media", media.mediaName);
        assertEquals(2, media.mediaType);
        // A body without "name" gives null rather than a partial model.
        assertNull(parser.parse(new NetworkResponse("{\"id\":\"m1\",\"type\":\"2\"}", 200)));
    }
}
