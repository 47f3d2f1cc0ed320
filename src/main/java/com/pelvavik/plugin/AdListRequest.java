/*
 * Turns the ad-list server response into a three-slot result array holding a list of ad groups, a
 * status code and a message. onResponse sends the request, stores the raw body on the config
 * holder and keeps the parsed JSON in responseJson. parseResponse then reads the top-level
 * settings and flags once and copies them onto every AdInfo built from the nested "ss" arrays,
 * along with responseJson and the optional adTemplate. Failure paths map to an ErrorCode or the
 * HTTP status with a null list, while success carries code 0 and the message "success".
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 广告集
*/
public class AdListRequest extends BaseRequest<Object[]> {

    /**
     * Set by onResponse and attached to each parsed AdInfo as responseConfig, so parseResponse
     * copies null unless onResponse ran first or the field was assigned directly.
     */
    public JSONObject responseJson;
    /**
     * Passed to AdInfo.fromJson for every ad and may be null.
     */
    public AdInfo adTemplate;

    public AdListRequest(Context context, String url, Map<String, Object> params) {
        super(context, url, params);
    }

    @Override
    public Object[] parseResponse(NetworkResponse response) {
        Object[] result ;
        if(response != null) {
            String body;
            // A null body means there is no payload, so only the status code is reported; -1 is
            // replaced by HTTP_SERVER_CODE_ERROR's code, and a status such as 503 comes back as
            // code 503 with the server error message.
            Object obj = response.getBody();
            if(obj != null) {
                body = (String) obj;
            } else {
                int code = response.getCode();
                if(code == -1) {
                    int errorCode = ErrorCode.HTTP_SERVER_CODE_ERROR.code;
                    result = buildResult(null, errorCode, StringConstants.SERVER_ERROR_MESSAGE);
                } else {
                    result = buildResult(null, code, StringConstants.SERVER_ERROR_MESSAGE);
                }
                return result;
            }

            // An empty body uses the same code mapping as a missing one in the else branch below.
            if(!TextUtils.isEmpty(body)) {

                try {
                    JSONObject respJson = new JSONObject(body);

                    // These values are read once and copied to every ad. Missing keys give
                    // optInt's 0 and optString's empty string, except the switch flag, which
                    // defaults to 1.
                    AdSettings settings = AdSettings.fromJson(respJson);
                    int sp = respJson.optInt("sp");
                    int switchFlag = respJson.optInt(StringConstants.KEY_SWITCH_FLAG, 1);
                    int nast = respJson.optInt("nast");
                    int configFlag = respJson.optInt(StringConstants.KEY_CONFIG_FLAG);
                    String wai = respJson.optString("wai");
                    String configTag = respJson.optString(StringConstants.KEY_CONFIG_TAG);
                    String extraValue = respJson.optString(StringConstants.KEY_EXTRA);

                    // "ss" is an array of arrays, and each inner array becomes one group. A
                    // non-array element makes getJSONArray throw, and the whole parse then falls
                    // to the JSON error code.
                    JSONArray arr = respJson.optJSONArray("ss");
                    if(arr != null) {

                        int arrSize = arr.length();
                        if(arrSize > 0) {
                            List<List<AdInfo>> adLists = new ArrayList<>();

                            for (int i = 0; i < arrSize; i++) {
                                List<AdInfo> adList = new ArrayList<>();

                                JSONArray subArr = arr.getJSONArray(i);
                                int subSize = subArr.length();
                                for (int j = 0; j < subSize; j++) {
                                    JSONObject adJson = subArr.getJSONObject(j);
                                    AdInfo info = AdInfo.fromJson(adJson, adTemplate);
                                    info.settings = settings;
                                    info.sp = sp;
                                    info.switchFlag = switchFlag;
                                    info.nast = nast;
                                    info.configFlag = configFlag;

                                    info.wai = wai;
                                    // 将返回的扩展值写入每个AdInfo的扩展信息
                                    try {
                                        if(!TextUtils.isEmpty(extraValue)) {
                                            JSONObject extraJson = info.extraJson;
                                            if(extraJson != null) {
                                                extraJson.put(StringConstants.KEY_EXTRA, extraValue);
                                            }
                                        }
                                    } catch (Exception e) {}
                                    info.configTag = configTag;
                                    info.responseConfig = responseJson;
                                    adList.add(info);
                                }
                                // Sorting uses AdInfo's natural ordering within each group, while
                                // the groups themselves keep server order; for example, ss
                                // [[a,b],[c]] yields two lists in that order.
                                Collections.sort(adList);
                                adLists.add(adList);
                            }

                            result = buildResult(adLists, 0, "success");

                        } else {
                            // 没有广告配置
                            ErrorCode errorCode = ErrorCode.HTTP_SDK_EMPTY;
                            result = buildResult(null, errorCode.code, errorCode.message);
                        }

                    } else {
                        // response 返回错
                        ErrorCode errorCode = ErrorCode.HTTP_SDK_CONFIG_ERROR;
                        result = buildResult(null, errorCode.code, errorCode.message);
                    }

                } catch (Exception e) {
                    // json 解析异常
                    ErrorCode errorCode = ErrorCode.HTTP_JSON_ERROR;
                    result = buildResult(null, errorCode.code, errorCode.message);
                }

            } else {
                int code = response.getCode();
                if(code == -1) {
                    code = ErrorCode.HTTP_SERVER_CODE_ERROR.code;
                }
                result = buildResult(null, code, StringConstants.SERVER_ERROR_MESSAGE);
            }

        } else {
            // 网络异常
            ErrorCode errorCode = ErrorCode.HTTP_NET_ERROR;
            result = buildResult(null, errorCode.code, errorCode.message);
        }
        return result;
    }

    @Override
    public String getPostBody() {
        return null;
    }

    @Override
    public String getPath() {
        return StringConstants.AD_LIST_PATH;
    }

    @Override
    public void onResponse(AdConfig cfg) {

        // Overwrites the holder's body. If the text is not valid JSON, the exception is swallowed
        // and responseJson keeps its previous value.
        String body = send(new RequestBuilder(context, url).build()).toString();
        ((ResponseHolder)cfg).body = body;

        try {
            responseJson = new JSONObject(body);
        } catch (Exception e) {
        }
    }

    /**
     * Slot 0 is the group list (null on error), slot 1 the boxed Integer code and slot 2 the
     * message, so readers must cast by position.
     */
    public static Object[] buildResult(List<List<AdInfo>> adList, int code, String message) {
        return new Object[] {adList, code, message};
    }
}
