/*
 * Opens the preference stores at startup and migrates old value shapes in the default
 * UclPreferences store. create opens the shared Preferences and the locale preferences, then
 * records the current language. It then runs makePreferencesCompatible, which rewrites keys whose
 * stored type or format is outdated. Each migration first checks for the old shape, so running it
 * again on data that is already migrated changes nothing.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context

import androidx.startup.Initializer

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.ucl.helper.UclPreferences

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PreferencesInitializer : Initializer<Unit> {

    override fun create(applicationContext: Context) {
        // Called for its side effect; the returned instance is discarded.
        Preferences.getInstance(applicationContext)
        LocalePreferences.init(applicationContext)

        // Overwritten on every start with the current language string.
        UclPreferences.getDefaultPreferences(applicationContext)
            .edit()
            .putString("pref_uefa_configuration_language", LanguageHelper.getCurrentLanguageString())
            .apply()

        makePreferencesCompatible(applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

    private fun makePreferencesCompatible(applicationContext: Context) {
        val preferences = UclPreferences.getDefaultPreferences(applicationContext)
        // The type check tells the old Boolean flag apart from the string set written below.
        // Reading a value with the other type's getter would throw ClassCastException.
        if (preferences.contains("PREF_FIRST_START") && preferences.all["PREF_FIRST_START"] is Boolean) {
            preferences.edit().putStringSet("PREF_FIRST_START", setOf("MALE")).apply()
        }

        if (preferences.contains("PREF_EVENT_COMPANION_ONBOARDING_DONE")
            && preferences.all["PREF_EVENT_COMPANION_ONBOARDING_DONE"] is Boolean
        ) {
            // A true value becomes a JSON map with one fixed key holding a one-element list. A
            // false value just removes the key.
            if (preferences.getBoolean("PREF_EVENT_COMPANION_ONBOARDING_DONE", false)) {
                preferences.edit().putString(
                    "PREF_EVENT_COMPANION_ONBOARDING_DONE",
                    Json.encodeToString(
                        mapOf(
                            "18" to listOf("2021")
                        )
                    )
                ).apply()
            } else {
                preferences.edit().remove("PREF_EVENT_COMPANION_ONBOARDING_DONE").apply()
            }
        }

        if (preferences.contains("PREF_EVENT_COMPANION_MANUAL_SELECTED_CITY")) {
            preferences.edit().remove("PREF_EVENT_COMPANION_MANUAL_SELECTED_CITY").apply()
        }
        // Decoding throws if the stored string is not a JSON object of string values. For example,
        // {"id":"5","cityNameENG":"X"} has both keys and gets wrapped. An already migrated value
        // has only the outer key, so it is left unchanged.
        preferences.getString("PREF_ECO_MANUAL_ACTIVE_CITY", null)?.let { eventCompanionManualActiveCity ->
            val eventCompanionManualActiveCityMap = JsonSerializer.json.decodeFromString<Map<String, String>>(eventCompanionManualActiveCity)

            if (eventCompanionManualActiveCityMap.keys.containsAll(listOf("id", "cityNameENG"))) {
                // The inner map is stored as an encoded JSON string inside the outer map
                preferences.edit().putString(
                    "PREF_ECO_MANUAL_ACTIVE_CITY",
                    Json.encodeToString(
                        mapOf(
                            "18" to Json.encodeToString(
                                mapOf(
                                    "2021" to eventCompanionManualActiveCity
                                )
                            )
                        )
                    )
                ).apply()
            }
        }
    }

}
