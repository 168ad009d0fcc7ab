package com.bradara.feature.hls.api.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * The top-level delegate keeps a single DataStore for this file name per process.
 */
internal val Context.translationsStore: DataStore<Map<String, Map<String, Map<String, String>>>> by dataStore("locales.translations", serializer = RemoteTranslationsModelSerializer)
