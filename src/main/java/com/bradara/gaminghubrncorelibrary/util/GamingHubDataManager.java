/*
 * Persists JSON payloads as strings in the library's SharedPreferences under a fixed set of keys,
 * acting as a cache. The JSON put overloads serialize to text and fall through to the String put,
 * and the readers parse stored text back, returning null when it is absent or not valid JSON.
 * Storage comes from GamingHubUtil.getSP, so GamingHubUtil.init must have run before any call.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamingHubDataManager {
    /**
     * The three storage keys, and the only values the Key annotation accepts.
     */
    public static final String GAMING_RAIL = "gh_dm__gaming_rail";
    public static final String GAMES = "gh_dm__games";
    public static final String NOTIFICATIONS = "gh_dm__notifications";
    
    public static void put(@NonNull @Key String key, @Nullable JSONObject jsonData) {
        put(key, jsonData == null ? null : jsonData.toString());
    }
    
    public static void put(@NonNull @Key String key, @Nullable JSONArray jsonData) {
        put(key, jsonData == null ? null : jsonData.toString());
    }
    
    @Nullable
    public static JSONArray getArray(@NonNull @Key String key) {
        try {
            String val = get(key);
            // Missing keys and stored text that is not a JSON array both end in null.
            if (val != null) {
                return new JSONArray(val);
            }
        } catch (JSONException ignored) {
        }
        return null;
    }
    
    @Nullable
    public static JSONObject getObject(@NonNull @Key String key) {
        try {
            String val = get(key);
            // Unlike getArray, an empty stored string is skipped before parsing; both cases still
            // return null.
            if (!TextUtils.isEmpty(val)) {
                return new JSONObject(val);
            }
        } catch (JSONException ignored) {
        }
        return null;
    }
    
    public static void put(@NonNull @Key String key, @Nullable String value) {
        SharedPreferences.Editor editor = GamingHubUtil.getSP().edit();
        // A null value deletes the key, so get then returns null instead of the text null.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
        // immediate get sees the new value.
        editor.apply();
    }
    
    @Nullable
    public static String get(@NonNull @Key String key) {
        return GamingHubUtil.getSP().getString(key, null);
    }
    
    /**
     * Source-only string constraint so lint flags keys outside the three constants; it has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GAMING_RAIL, GAMES, NOTIFICATIONS})
    public @interface Key {
    }
}
