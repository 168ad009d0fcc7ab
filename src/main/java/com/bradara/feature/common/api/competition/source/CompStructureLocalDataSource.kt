/*
 * Caches competition structures at two levels: an in-memory list set by save, and a DataStore
 * entry per competition holding its JSON, keyed by competition id. Lookups try the list first,
 * then read the DataStore synchronously. DataStore read errors and undecodable entries both yield
 * null.
 */
package com.bradara.feature.common.api.competition.source

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bradara.feature.common.api.competition.models.CompStructureModel
import com.bradara.feature.core.utils.serialization.JsonSerializer
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import timber.log.Timber

@Singleton
class CompStructureLocalDataSource(
    private val context: Context
) {

    /**
     * Null until the first save; each save replaces the whole list.
     */
    private var cachedStructures: List<CompStructureModel>? = null

    fun findCachedStructure(competitionId: String): CompStructureModel? {
        cachedStructures?.let {
            // On a hit the DataStore is not touched; a miss falls through to the DataStore even
            // when the list is non-null.
            it.firstOrNull { it.competitionId == competitionId }?.let { return it }
        }

        // Blocks the calling thread until the DataStore emits its first snapshot.
        runBlocking {
            context.compStructureDataStore.data
                .catch { exception ->
                    // Fall back to empty preferences when reading the DataStore fails.
                    if (exception is Exception)
                        // A read failure becomes empty preferences, so the lookup finds no key and
                        // returns null.
                        emit(emptyPreferences())
                }
                .first()[stringPreferencesKey(competitionId)]
                ?.let {
                    try {
                        // A stored value that cannot be decoded is logged and treated as absent.
                        JsonSerializer.json.decodeFromString(CompStructureModel.serializer(), it)
                    } catch (e: Exception) {
                        Timber.e("Error loading Comp Structure from cache: %s", e.message.toString())
                        null
                    }
                }
        }?.let { return it }

        return null
    }

    /**
     * Save all given competition structures to datastore
     * @param structures List of competition structures to cache
     */
    suspend fun save(structures: ArrayList<CompStructureModel>) {
        // Set before any write, so lookups see the new list even if persisting fails.
        cachedStructures = structures
        try {
            structures.map {
                val serializedStructure = Json.encodeToString(CompStructureModel.serializer(), it)

                // Each structure is written in its own edit; an exception stops the remaining
                // writes, but earlier ones stay persisted.
                context.compStructureDataStore.edit { preferences ->
                    preferences[stringPreferencesKey(it.competitionId)] = serializedStructure
                }
            }
        } catch (e: Exception) {
            Timber.e("Error saving competition structure to cache: %s", e.message.toString())
        }
    }
}
