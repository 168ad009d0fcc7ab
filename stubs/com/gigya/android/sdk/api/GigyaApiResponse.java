// Stand-in for the Gigya Android SDK (not served by any registry here): the JSON answer of an API call,
// read by dotted paths ("profile.email").
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GigyaApiResponse {

    private static final Gson GSON = new Gson();

    private final String json;
    private final JsonObject root;

    public GigyaApiResponse(String json) {
        this.json = json;
        JsonElement parsed = json == null || json.isEmpty() ? null : JsonParser.parseString(json);
        this.root = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    public boolean contains(String key) {
        return root.has(key);
    }

    /**
     * The value at the dotted path as the given class, or null when a step of the path is missing.
     */
    public <T> T getField(String key, Class<T> clazz) {
        JsonElement element = root;
        for (String step : key.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(step);
        }
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(element, clazz);
    }

    public String asJson() {
        return json;
    }
}
