// Stand-in for the Gigya Android SDK (not served by any registry here): one event of the web screen-sets.
package com.gigya.android.sdk.ui.plugin;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class GigyaPluginEvent {

    private final Map<String, Object> eventData;

    public GigyaPluginEvent(Map<String, Object> eventData) {
        this.eventData = new LinkedHashMap<>(eventData);
    }

    public String asJson() {
        return new Gson().toJson(eventData);
    }
}
