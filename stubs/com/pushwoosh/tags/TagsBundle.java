// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here):
// a set of device tags, built with TagsBundle.Builder.
package com.pushwoosh.tags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

public class TagsBundle {

    private final JSONObject tags;

    private TagsBundle(JSONObject tags) {
        this.tags = tags;
    }

    /** A copy of the tags as one JSON object, tag name to value. */
    public JSONObject toJson() {
        try {
            return new JSONObject(tags.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {

        private final JSONObject tags = new JSONObject();

        public Builder putBoolean(String key, boolean value) {
            return put(key, value);
        }

        public Builder putString(String key, String value) {
            return put(key, value == null ? JSONObject.NULL : value);
        }

        public Builder putList(String key, List<?> value) {
            return put(key, new JSONArray(value));
        }

        public Builder putAll(JSONObject json) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, json.opt(key));
            }
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(tags);
        }

        private Builder put(String key, Object value) {
            try {
                tags.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
