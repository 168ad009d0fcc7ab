/*
 * Stores event-companion settings, last-updated dates and single-city negative responses as JSON
 * strings in the DataStore that EcSettingsLocalDataStore owns. Each save runs inside edit, which
 * applies its change as one atomic read-modify-write, and each read takes a single snapshot with
 * first. The private MutablePreferences helpers fix the key layout, so reads here and in
 * EcSettingsLocalDataStore must use the same prefixes.
 */
package com.bradara.feature.eventcompanion.api.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.utils.date.DateSerializer
import com.bradara.feature.core.utils.serialization.JsonSerializer
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Takes the DataStore from the local store rather than opening its own, so both classes share one
 * file.
 */
@Singleton
class EcSettingsRepository @Inject constructor(
    private val ecSettingsLocalDataStore: EcSettingsLocalDataStore,
) {

    /**
     * Looks up the raw key with no prefix, matching savePreviouslyFetchedForSingleCity, which
     * stores under the competition id. Returns null when nothing is stored or the read fails.
     */
    suspend fun getSingleCityNegativeResponse(key: String): SingleCityNegativeResponse? {
        return ecSettingsLocalDataStore.dataStore(ecSettingsLocalDataStore.context).data
            .catch { emit(emptyPreferences()) }
            .map { preferences ->
                preferences[stringPreferencesKey(key)]?.let {
                    JsonSerializer.json.decodeFromString(SingleCityNegativeResponse.serializer(), it)
                }
            }
            .first()
    }

    /**
     * The time the settings of [key] were last updated, as the local store reads it.
     */
    suspend fun getLastUpdatedTime(key: String): Date = ecSettingsLocalDataStore.getLastUpdatedTime(key)

    /**
     * A later getLastUpdatedTime with the same key returns this date.
     */
    suspend fun saveLastUpdatedTime(key:String, lastUpdatedDate:Date) {
        ecSettingsLocalDataStore.dataStore(ecSettingsLocalDataStore.context).edit { preferences ->
            preferences.saveLastUpdatedTime(key, lastUpdatedDate)
        }
    }

    /**
     * Replaces any earlier response saved for the same competition id.
     */
    suspend fun saveSingleCityNegativeResponse(singleCityNegativeResponse: SingleCityNegativeResponse) {
        ecSettingsLocalDataStore.dataStore(ecSettingsLocalDataStore.context).edit { preferences ->
            preferences.savePreviouslyFetchedForSingleCity(singleCityNegativeResponse)
        }
    }

    /**
     * Keeps [settings] as the competition's settings, for the [activeCity] chosen.
     */
    suspend fun updateSettings(competitionId: String, settings: EcSettings, activeCity: EventCompanionCity) {
        // Only activeCityId is changed, on a copy, and the caller's settings object is left as it
        // is.
        ecSettingsLocalDataStore.dataStore(ecSettingsLocalDataStore.context).edit { preferences ->
            preferences.saveSettings(competitionId, settings.copy(activeCityId = activeCity.id))
        }
    }
}

/**
 * Stored under KEY_SETTINGS plus the competition id.
 */
private fun MutablePreferences.saveSettings(competitionId: String, settings: EcSettings) {
    // Competition id "42" gives the key "ec_settings_key42", and a later save for that id
    // overwrites it.
    this[stringPreferencesKey("${EcSettingsLocalDataStore.KEY_SETTINGS}$competitionId")] =
        JsonSerializer.json.encodeToString(EcSettings.serializer(), settings)
}

/**
 * Stored under the same key [EcSettingsLocalDataStore.getLastUpdatedTime] reads.
 */
private fun MutablePreferences.saveLastUpdatedTime(key: String, lastUpdatedDate: Date) {
    this[stringPreferencesKey("${EcSettingsLocalDataStore.KEY_LAST_UPDATED_TIME}$key")] =
        JsonSerializer.json.encodeToString(DateSerializer, lastUpdatedDate)
}

/**
 * Stored under the competition id, the key [EcSettingsRepository.getSingleCityNegativeResponse] is
 * asked with.
 */
private fun MutablePreferences.savePreviouslyFetchedForSingleCity(response: SingleCityNegativeResponse) {
    // No prefix is added, so the key is the bare competition id.
    this[stringPreferencesKey(response.competitionId)] =
        JsonSerializer.json.encodeToString(SingleCityNegativeResponse.serializer(), response)
}
