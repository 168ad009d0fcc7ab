/*
 * Declares one Preferences DataStore file, "pollgames_datastore", and exposes it as a Context
 * extension, so every caller shares the same store.
 */
package com.bradara.feature.pollgames.api.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val dataStoreDelegate = preferencesDataStore(
    name = "pollgames_datastore"
)

val Context.dataStore: DataStore<Preferences>
        by dataStoreDelegate
