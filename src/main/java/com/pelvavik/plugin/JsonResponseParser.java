/*
 * Turns a network response body into a MediaModel holding the media id, name and type. For the
 * request layer it names the media key, a timeout of 650 and no extra data.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseParser extends BaseRequest<MediaModel> implements RequestHandler {


    public JsonResponseParser(Context context) {
        super(context);
    }

    @Override
    public MediaModel parse(NetworkResponse networkResponse) {
        // A null response, null body or empty body yields null, as does any JSON or number parse
        // failure below.
        if(networkResponse == null || networkResponse.getBody() == null){
            return null;
        }
        String body = (String) networkResponse.getBody();
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            MediaModel mediaModel = new MediaModel();
            mediaModel.mediaId = json.getString(StringConstants.KEY_MEDIA_ID);
            mediaModel.mediaName = json.getString(StringConstants.KEY_MEDIA_NAME);
            // The type is read as a string and then parsed. A non-numeric value, or any missing
            // key that makes getString throw, makes the whole parse return null.
            mediaModel.mediaType = Integer.parseInt(json.getString(StringConstants.KEY_MEDIA_TYPE));
            return mediaModel;
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public String getKey() {
        return StringConstants.KEY_MEDIA;
    }

    @Override
    public long getTimeout() {
        return 650;
    }

    @Override
    public String getExtra() {
        return null;
    }
}
