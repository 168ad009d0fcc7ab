/*
 * Bridge exposed to page JavaScript that converts JSON event parameters into a Bundle and forwards
 * events and user properties to Idp's analytics dispatcher. logEvent also stores the virtPath of
 * screen_view events as the behaviours service's screen name, which handleWebViewClosed later uses
 * as its close label. Calls are dropped when no dispatcher is set.
 */
package com.bradara.idp.analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bradara.idp.Idp;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class IdpAnalyticsWebInterface {

    /**
     * Copies only top-level String, Integer and Double values; any other value is logged and
     * skipped. For example, {"a":"x","b":2,"c":true} gives a="x" and b=2, with no c. Empty or
     * invalid JSON gives an empty Bundle.
     */
    public static Bundle parseBundle(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return new Bundle();
        }

        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object object = json.get(key);
                if (object instanceof String) {
                    bundle.putString(key, (String) object);
                } else if (object instanceof Integer) {
                    bundle.putInt(key, (Integer) object);
                } else if (object instanceof Double) {
                    bundle.putDouble(key, (Double) object);
                } else {
                    Log.w("AndrAnalyticsWebInterf", "Value for key " + key + " not one of [String, Integer, Double]");
                }
            }
            return bundle;
        } catch (JSONException e) {
            Log.w("AndrAnalyticsWebInterf", "Failed to parse JSON, returning empty Bundle.", e);
            return new Bundle();
        }
    }

    @JavascriptInterface
    public void logEvent(String eventName, String bundle) {
        Bundle b = parseBundle(bundle);
        // Null when the JSON has no virtPath key.
        String virtPath = (String) b.get("virtPath");
        if (eventName.equals("screen_view")) {
            // A screen_view without virtPath resets the screen name to null, so a later close is
            // labelled "unknown".
            Idp.getInstance().behavioursService.screenName = virtPath;
        }

        Idp idpInstance = Idp.getInstance();
        IdpAnalyticsEventDispatcher dispatcher = idpInstance.analyticsEventDispatcher;

        if (dispatcher != null) {
            // The JSON is parsed a second time, so the dispatcher gets a Bundle separate from the
            // one read above.
            Bundle parsedBundle = parseBundle(bundle);
            dispatcher.logEvent(parsedBundle, eventName);
        }
    }

    @JavascriptInterface
    public void setUserProperty(String key, String value) {
        Idp idpInstance = Idp.getInstance();
        IdpAnalyticsEventDispatcher dispatcher = idpInstance.analyticsEventDispatcher;

        if (dispatcher != null) {
            dispatcher.setUserProperty(key, value);
        }
    }
}
