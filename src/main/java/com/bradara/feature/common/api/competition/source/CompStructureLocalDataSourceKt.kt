package com.bradara.feature.common.api.competition.source

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences DataStore backing the structure cache, one instance per process.
 */
internal val Context.compStructureDataStore by preferencesDataStore(
    name = "comp_struct_datastore"
)
