/*
 * Provides the preferences DataStore, file gh_lib_datastore1, that GamingHubDataStore reads and
 * writes through GamingHub.context.
 */
@file:JvmName("GamingHubDataStoreKt")

package com.bradara.gaminghub.core.library

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.ghCoreDataStore: DataStore<Preferences> by preferencesDataStore(name = "gh_lib_datastore1")
