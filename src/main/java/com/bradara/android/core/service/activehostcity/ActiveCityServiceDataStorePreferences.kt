/*
 * Stores and reads the active host cities of each competition. saveCity turns a nullable city into
 * a list of zero or one for Preferences. get decodes JSON strings from the string set under
 * "PREF_ECO_ACTIVE_CITY" plus the competition id, and clear removes every key with that prefix.
 */
package com.bradara.android.core.service.activehostcity

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.core.utils.serialization.JsonSerializer
import javax.inject.Inject

internal class ActiveCityServiceDataStorePreferences @Inject constructor(
    private val preferences: Preferences,
) : IActiveCityServiceDataStore {
    override fun saveCity(city: EventCompanionCity?, competitionId: String) {
        val listCities = if (city != null) listOf(city) else emptyList()
        preferences.saveActiveCities(competitionId, listCities)
    }

    /**
     * A missing set gives an empty list; an entry that is not valid EventCompanionCity JSON makes
     * decoding throw.
     */
    override fun get(competitionId: String) =
        preferences.getSharedPrefs().getStringSet("PREF_ECO_ACTIVE_CITY" + competitionId, HashSet())
            .let { mutableListOf<EventCompanionCity>().apply { it?.forEach { json -> add(JsonSerializer.json.decodeFromString(json)) } }.toList() }

    override fun clear() {
        val sharedPrefs = preferences.getSharedPrefs()
        val editor = sharedPrefs.edit()
        sharedPrefs.all.keys.filter { it.startsWith("PREF_ECO_ACTIVE_CITY") }.forEach { editor.remove(it) }
        editor.apply()
    }
}
