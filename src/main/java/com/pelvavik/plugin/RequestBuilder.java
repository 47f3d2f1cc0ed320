package com.pelvavik.plugin;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder {
    public Context context;
    public String url;

    public RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * The connection to the address, not yet sent; null when the address can't be opened.
     */
    public HttpURLConnection build() {
        try {
            return (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            return null;
        }
    }
}
