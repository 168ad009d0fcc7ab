/*
 * Declares one preferences DataStore named "rs_datastore" as a Context extension, created lazily
 * by the delegate.
 */
@file:JvmName("RSLocalDataSourceKt")

package com.bradara.feature.core.remotesettings.api.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.rsDataStore: DataStore<Preferences> by preferencesDataStore(name = "rs_datastore")
