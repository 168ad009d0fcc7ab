package com.bradara.feature.hospitality.data.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable

/**
 * Local data source responsible for persisting and retrieving hospitality-related user data.
 * This implementation uses [DataStore] for asynchronous, reactive storage and synchronizes
 * push notification preferences via [HospitalityPushPreferenceHelper].
 *
 * @property context Application context used to access DataStore.
 * @property pushPreferenceHelper Helper to synchronize push enabled state.
 */
@Singleton
class HospitalityLocalDataSource(
    private val context: Context,
    private val pushPreferenceHelper: HospitalityPushPreferenceHelper
) {
    /**
     * Each instance gets its own delegate, so keep one live instance per process; DataStore fails
     * when two are active on the same file.
     */
    private val Context.dataStore by preferencesDataStore(name = "hospitality_datastore")

    /**
     * Returns a [Flow] emitting the current [HospitalityUserDataModel] from DataStore.
     * If reading fails, or the stored data is invalid or missing, returns a new empty model.
     */
    fun getUserData(): Flow<HospitalityUserDataModel> {
        return context.dataStore.data
            .catch {
                // Read errors become empty preferences, so the flow emits a default model instead
                // of failing.
                emit(emptyPreferences())
            }
            .map { preferences ->
                preferences[HOSPITALITY_USER_DATA_KEY]?.let { json ->
                    try {
                        // The nullable serializer makes a stored JSON null decode to null, which
                        // falls back to the default model.
                        JsonSerializer.json.decodeFromString(HospitalityUserDataModel.serializer().nullable, json)
                    } catch (e: Exception) {
                        // Corrupt JSON also falls back to the default model.
                        null
                    }
                } ?: HospitalityUserDataModel()
            }
    }

    /**
     * Saves the provided [HospitalityUserDataModel] to DataStore
     * and enables push notifications.
     *
     * @param userData The user data model to be stored.
     */
    suspend fun saveUserData(userData: HospitalityUserDataModel) {
        // Push is enabled before the write, so a failed edit leaves it on.
        pushPreferenceHelper.setPushEnabled(true)
        context.dataStore.edit { preferences ->
            preferences[HOSPITALITY_USER_DATA_KEY] =
                JsonSerializer.json.encodeToString(HospitalityUserDataModel.serializer(), userData)
        }
    }

    /**
     * Clears stored hospitality user data from DataStore
     * and disables push notifications.
     */
    suspend fun clearUserData() {
        // Push is disabled even when nothing is stored.
        pushPreferenceHelper.setPushEnabled(false)
        context.dataStore.edit { preferences ->
            if (preferences.contains(HOSPITALITY_USER_DATA_KEY)) {
                preferences.remove(HOSPITALITY_USER_DATA_KEY)
            }
        }
    }

    /**
     * Readies the flow for a pass handed in from outside (a hospitality link's access code): the
     * stored pass type is dropped, so the flow opens on the pass selection, where that code is
     * filled in. The rest of the stored data stays.
     */
    suspend fun fetchPass() {
        getUserData().first().takeIf { it.hasPassType() }?.let { currentData ->
            saveUserData(currentData.copy(passType = null))
        }
    }

    /**
     * Adds a player ID to the more-or-less list of the stored user data.
     *
     * @param playerId The ID of the player to add.
     */
    suspend fun addHospitalityMoreOrLessPlayedForMatch(playerId: String) {
        // If the read fell back to a default, this save overwrites stored data with that default
        // plus this ID. Saving also enables push.
        getUserData().first().let { currentData ->
            currentData.moreorlessGamePlayedMatchIds.add(playerId)
            saveUserData(currentData)
        }
    }

    /**
     * Adds a player ID to the match predictor list of the stored user data.
     *
     * @param playerId The ID of the player to add.
     */
    suspend fun addHospitalityMatchPredictorPlayerForMatch(playerId: String) {
        getUserData().first().let { currentData ->
            currentData.predictedGamePlayedMatchIds.add(playerId)
            saveUserData(currentData)
        }
    }

    companion object {
        /**
         * Key used to persist hospitality user data in DataStore.
         */
        val HOSPITALITY_USER_DATA_KEY = stringPreferencesKey("PREF_KEY_USER_DATA")
    }
}
