/*
 * Exposes four strings from the app's default SharedPreferences to React Native as constants of
 * the native module named UefaConfiguration. getConstants reads the values each time it runs, so
 * they show whatever was stored under the PREF_ keys at that moment.
 */
package com.bradara.react.uefaconfiguration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class UefaConfigurationModule extends ReactContextBaseJavaModule {
    public static final String PREF_COMPETITION_ID = "pref_uefa_configuration_competition_id";
    public static final String PREF_BUILD_TYPE = "pref_uefa_configuration_build_type";
    public static final String PREF_ENVIRONMENT = "pref_uefa_configuration_environment";
    public static final String PREF_LANGUAGE = "pref_uefa_configuration_language";

    private final Context context;

    public UefaConfigurationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "UefaConfiguration";
    }

    @Override
    public Map<String, Object> getConstants() {
        // A key that was never written reads as null, and that null goes into the map unchanged
        // instead of being left out.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String competitionId = preferences.getString(PREF_COMPETITION_ID, null);
        String buildType = preferences.getString(PREF_BUILD_TYPE, null);
        String environment = preferences.getString(PREF_ENVIRONMENT, null);
        String language = preferences.getString(PREF_LANGUAGE, null);

        Map<String, Object> constants = new HashMap<>();

        // The competition id is nested in its own map, so the JavaScript side sees competition.id
        // and not a flat competitionId key.
        Map<String, String> competition = new HashMap<>();
        competition.put("id", competitionId);
        constants.put("competition", competition);

        constants.put("buildType", buildType);
        constants.put("environment", environment);
        constants.put("language", language);

        return constants;
    }
}
