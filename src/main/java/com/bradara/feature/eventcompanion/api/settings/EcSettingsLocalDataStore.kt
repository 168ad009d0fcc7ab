/*
 * Reads per-key last-updated dates from a preferences DataStore, which EcSettingsRepository also
 * edits through dataStore. Each date is a JSON string stored under KEY_LAST_UPDATED_TIME plus the
 * caller's key.
 */
package com.bradara.feature.eventcompanion.api.settings

import android.content.Context
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.bradara.feature.core.utils.date.DateSerializer
import com.bradara.feature.core.utils.serialization.JsonSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class EcSettingsLocalDataStore @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * One delegate exists per instance, and the singleton scope keeps a single DataStore open on
     * this file.
     */
    private val Context.ecSettingsDataStore by preferencesDataStore(DATA_STORE_NAME)

    fun dataStore(context: Context) = context.ecSettingsDataStore

    /**
     * Reads one snapshot via first. Key "7" looks up "ec_sync_key7", and a missing entry or a
     * failed read returns the current time instead of null.
     */
    suspend fun getLastUpdatedTime(key: String): Date {
        return dataStore(context).data
            // Fall back to empty preferences when reading fails
            .catch { emit(emptyPreferences()) }
            .map { preferences ->
                preferences[stringPreferencesKey("$KEY_LAST_UPDATED_TIME$key")]?.let {
                    JsonSerializer.json.decodeFromString(DateSerializer, it)
                }
            }
            .first() ?: Date()
    }

    /**
     * Internal so the repository can build the same keys.
     */
    internal companion object {
        private const val DATA_STORE_NAME = "ec_settings_datastore"
        const val KEY_LAST_UPDATED_TIME = "ec_sync_key"
        const val KEY_SETTINGS = "ec_settings_key"
    }
}
