/*
 * Provides static helpers that turn nested account data into a set of dotted field names.
 * collectKeys walks a map, including string values that hold JSON objects, which it parses with
 * Gson, and adds a dotted path for each leaf. stripProfilePrefix then removes a leading "profile."
 * from each key.
 */
package com.bradara.idp.feature.profile.interactor.update_current_user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradara.idp.feature.profile.Profile;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class UpdateCurrentUserInteractor {
    // Statics

    public static final String profileClassName = Profile.class.getCanonicalName();

    // Helper Methods

    public static HashSet<String> stripProfilePrefix(HashSet<String> keys) {
        var modifiedSet = new HashSet<String>();

        for (String key : keys) {
            if (key.startsWith("profile.")) {
                // Example: "profile.nickname" becomes "nickname", while "data.x" is kept. Keys
                // that match after stripping, such as "profile.email" and "email", merge into one.
                modifiedSet.add(key.substring("profile.".length()));
            } else {
                modifiedSet.add(key);
            }
        }

        return modifiedSet;
    }

    /**
     * Fills keys in place. parentKey must be non-null; an empty parentKey gives root keys no
     * prefix.
     */
    public static void collectKeys(Map<String, Object> map, String parentKey, HashSet<String> keys) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        String separator = ".";

        for (var entry : map.entrySet()) {
            // Example: parentKey "profile" and key "name" give "profile.name".
            String newKey = parentKey.isEmpty() ? entry.getKey() : parentKey + separator + entry.getKey();

            if (entry.getValue() instanceof Map) {
                // Recurse into nested maps
                collectKeys((Map<String, Object>) entry.getValue(), newKey, keys);
            } else if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();

                // Only strings that start with { and end with } are parsed. For example,
                // "{\"a\":1}" under "data" adds "data.a". A string shaped like an object but not
                // valid JSON makes Gson throw.
                if (value.startsWith("{") && value.endsWith("}")) {
                    // Parse string value to nested map
                    HashMap<String, Object> nestedMap = gson.fromJson(value, type);

                    collectKeys(nestedMap, newKey, keys);
                } else {
                    keys.add(newKey);
                }
            } else {
                // Numbers, booleans, lists and nulls are all leaves; lists are not descended into.
                keys.add(newKey);
            }
        }
    }
}
