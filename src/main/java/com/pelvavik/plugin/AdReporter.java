package com.pelvavik.plugin;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;

/**
 * Sends reports to the report address of the plug-in's server.
 */
public class AdReporter {

    public static void reportClick(Context context, AdInfo info, AdSourceInfo source) {
        send("click", info);
    }

    public static void reportShow(Context context, AdInfo info, AdSourceInfo source) {
        send("show", info);
    }

    /**
     * One report: the event, the ad's platform and placement, and pairs of names and values. It
     * is sent off the caller's thread, and a report that fails is dropped.
     */
    public static void send(String event, AdInfo info, String... pairs) {
        Uri.Builder uri = Uri.parse(AdConfig2.serverUrl + StringConstants.REPORT_PATH).buildUpon()
                .appendQueryParameter("event", event);
        if (info != null) {
            uri.appendQueryParameter("platform", String.valueOf(info.platform))
                    .appendQueryParameter("placementId", String.valueOf(info.placementId));
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            uri.appendQueryParameter(pairs[i], String.valueOf(pairs[i + 1]));
        }
        String url = uri.build().toString();
        TaskExecutors.executor.execute(() -> {
            try {
                HttpURLConnection connection = new RequestBuilder(AdEvent.appContext, url).build();
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignore) {
            }
        });
    }
}
