/*
 * Builds JSON event payloads and posts them to a configurable HTTP endpoint, keeping its state in
 * static fields shared by every caller. setup stores the base URL and, on the first non-empty
 * call, creates the OkHttpClient and reads the consumer id from config. A blank URL clears the
 * client and the URL. postEvent converts a Bundle with bundleToJson, fills the path template
 * through url, and runs the POST synchronously on the calling thread. sendUserProperty wraps one
 * property into a single-entry Bundle before passing it to send.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.gaminghubrncorelibrary.util.GamingHubConstants;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Helper class used to send all events data to an external "analytics inspector"
 */
public class AnalyticsInspector {

    /**
     * Null until setup gets a non-empty URL; url() concatenates onto it, so it must be set before
     * any request is built.
     */
    private static String url;
    /**
     * Set only when the client is first created, so later setup calls keep the first consumer id.
     */
    private static String consumer;
    private static OkHttpClient client;

    private static final String EVENT_USER_PROPERTY = "setting_user_property";
    public static final String EVENT_ADVANCED = "setting_advance_event";

    private static final String PARAM_CONSUMER = "{consumer}";
    private static final String PARAM_PLATFORM = "{platform}";
    private static final String PARAM_EVENT = "{event_name}";

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Path template filled by url(); for example, event "screenview", consumer "abc" and platform
     * "firebase" give "/events/screenview?consumer_uid=abc&analytics_platform=firebase".
     */
    private static final String ACTION_POST = String.format("/events/%s?consumer_uid=%s&analytics_platform=%s", PARAM_EVENT, PARAM_CONSUMER, PARAM_PLATFORM);

    private static String body(Bundle eventData) {
        return bundleToJson(eventData).toString();
    }

    /**
     * Recurses so that nested Bundles become nested objects and ArrayLists become arrays, with
     * their Bundle elements converted the same way; other values go through JSONObject.wrap. A
     * JSONException on one key drops only that key, and the rest are still converted.
     */
    private static JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                Object o = bundle.get(key);
                if (o instanceof Bundle) {
                    json.put(key, bundleToJson((Bundle) o));
                } else if (o instanceof ArrayList) {
                    JSONArray jArray = new JSONArray();
                    for (Object it : ((ArrayList) o)) {
                        if (it instanceof Bundle) {
                            jArray.put(bundleToJson(((Bundle) it)));
                        } else {
                            jArray.put(JSONObject.wrap(it));
                        }
                    }
                    json.put(key, jArray);
                } else {
                    json.put(key, JSONObject.wrap(o));
                }
            } catch (JSONException ignore) {
            }
        }
        return json;
    }

    /**
     * execute() blocks until the response arrives, so this must not run on the main thread; the
     * response is closed at once to release the connection, and I/O failures are silently ignored.
     */
    private static void postEvent(String provider, String eventName, Bundle eventData) {
        try {
            client.newCall(
                    new Request.Builder()
                            .url(url(eventName, provider))
                            .post(RequestBody.create(JSON, body(eventData)))
                            .build()
            ).execute().close();
        } catch (IOException ignore) {
        }
    }

    public static void sendUserProperty(@NonNull String provider, @NonNull String property, @Nullable String value) {
        Bundle eventData = new Bundle();
        eventData.putString(property, value);
        send(provider, EVENT_USER_PROPERTY, eventData);
    }

    public static void send(@NonNull String provider, @NonNull String event, @Nullable Bundle eventData) {
    }

    /**
     * Calling again with a new URL reuses the existing client and only replaces the URL.
     */
    public static void setup(@Nullable String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            client = null;
            url = null;
        } else {
            if (client == null) {
                client = new OkHttpClient();
                consumer = GamingHubConstants.getConfig(null).get("client_id");
            }
            url = baseUrl;
        }
    }

    /**
     * Each placeholder is replaced wherever it occurs, and the values are inserted as given, with
     * no URL encoding.
     */
    private static String url(String eventName, String provider) {
        return url
                .concat(ACTION_POST.replace(PARAM_EVENT, eventName)
                        .replace(PARAM_CONSUMER, consumer)
                        .replace(PARAM_PLATFORM, provider)
                );
    }
}
