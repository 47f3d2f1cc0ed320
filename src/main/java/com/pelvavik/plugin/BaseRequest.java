package com.pelvavik.plugin;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request to the plug-in's server, read into T. Its address is the server's, its path, and
 * its parameters as the query; a post body, when there is one, makes it a POST.
 */
public abstract class BaseRequest<T> {
    public Context context;
    public String url;
    public Map<String, Object> params;

    public BaseRequest(Context context, String url, Map<String, Object> params) {
        this.context = context;
        this.params = params;
        Uri.Builder uri = Uri.parse(url + getPath()).buildUpon();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                uri.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        this.url = uri.build().toString();
    }

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * onResponse first keeps the raw response in cfg; then the response is sent for and read.
     */
    public T request(AdConfig cfg) {
        onResponse(cfg);
        return parseResponse(send(new RequestBuilder(context, url).build()));
    }

    /**
     * The body is kept only for HTTP 200; code -1 means no answer at all.
     */
    public NetworkResponse send(HttpURLConnection connection) {
        try {
            String postBody = getPostBody();
            if (postBody != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(postBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return new NetworkResponse(null, code);
            }
            try (InputStream in = connection.getInputStream()) {
                return new NetworkResponse(new String(in.readAllBytes(), StandardCharsets.UTF_8), code);
            }
        } catch (Exception e) {
            return new NetworkResponse(null, -1);
        }
    }

    /**
     * A request whose answer carries nothing to read gives null.
     */
    public T parseResponse(NetworkResponse response) {
        return null;
    }

    public String getPostBody() {
        return null;
    }

    public String getPath() {
        return "";
    }

    public void onResponse(AdConfig cfg) {
    }
}
