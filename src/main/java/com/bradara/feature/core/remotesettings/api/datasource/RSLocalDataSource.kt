/*
 * Keeps the remote settings in memory and persists them in the rsDataStore preferences as a JSON
 * payload, together with the app version code that saved them. Construction blocks to read the
 * cached version code. If the installed app is newer, the bundled default JSON is parsed;
 * otherwise loadSettings reads the cache, with the defaults as fallback. Both paths feed
 * supportedCompetitions. Save updates memory, the competitions and then the store.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import com.bradara.feature.core.remotesettings.api.utils.readRawResource
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import com.bradara.uel.R
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Singleton
class RSLocalDataSource(private val context: Context, moshi: Moshi) {
    /**
     * Once set, loadSettings returns this without touching the DataStore.
     */
    private var settings: RemoteSettingsModel? = null
    val supportedCompetitions = RSSupportedCompetitions()
    val settingsAdapter = moshi.adapter(RemoteSettingsModel::class.java)

    init {
        // Blocks the constructing thread until the DataStore emits its first value.
        val fallbackVersionCode = runBlocking {
            getLastCachedVersionCode()
        }
        // Example: cached 41 and device 42 selects the defaults, while cached 42 and device 42
        // reads the cache.
        val deviceVersionCode = PackageInfoHelper.versionCode(context) ?: -1
        // A newer app version than the one that cached the settings falls back to the bundled defaults
        val remoteSettings = if (fallbackVersionCode < deviceVersionCode) {
            val defaultRsJson = readRawResource(R.raw.settings_default, context)!!
            // Also assigns settings so later loadSettings calls return these defaults and not the
            // older cached payload.
            settingsAdapter.fromJson(defaultRsJson)!!.also { settings = it }
        } else {
            loadSettings()
        }
        supportedCompetitions.update(remoteSettings)
    }

    /**
     * Returns -1 when no version code was ever stored, so any positive device version then selects
     * the defaults.
     */
    suspend fun getLastCachedVersionCode() =
        context.rsDataStore.data.first()[intPreferencesKey("RS_VERSION_CODE")] ?: -1

    fun loadSettings(): RemoteSettingsModel {
        return this.settings ?: run {
            val rsFromCache = runBlocking {
                // A failed read is replaced by empty preferences, which has no payload and so
                // leads to the defaults.
                context.rsDataStore.data.catch { exception ->
                    // In case of reading error, we return empty preferences
                    if (exception is Exception) {
                        emit(emptyPreferences())
                    }
                }.first().get(stringPreferencesKey("RS_PAYLOAD"))?.let { jsonPayload ->
                    try {
                        // A payload that fails to parse is logged and becomes null, which, like a
                        // missing key, falls through to the bundled defaults.
                        settingsAdapter.fromJson(jsonPayload)
                    } catch (exception: Exception) {
                        Timber.e("Error loading RS from cache: %s", exception.message.toString())
                        null
                    }
                }
            } ?: run {
                val defaultRsJson = readRawResource(R.raw.settings_default, context)!!
                settingsAdapter.fromJson(defaultRsJson)!!
            }
            // Memoizes the result so only the first call reads the store.
            settings = rsFromCache
            return rsFromCache
        }
    }

    suspend fun save(remoteSettings: RemoteSettingsModel) {
        val appVersionCode = PackageInfoHelper.versionCode(context) ?: -1
        // The version code is written only after the payload is stored, so a failed payload save
        // leaves the previous version code in place.
        try {
            // Memory and competitions change before the write, so they show the new settings even
            // if persisting fails and is only logged.
            settings = remoteSettings
            supportedCompetitions.update(remoteSettings)
            val rsJson = settingsAdapter.toJson(remoteSettings)
            context.rsDataStore.edit { preference -> preference[stringPreferencesKey("RS_PAYLOAD")] = rsJson }
            saveVersionCode(appVersionCode)
        } catch (exception: Exception) {
            Timber.e("Error saving RS to cache: %s", exception.message.toString())
        }
    }

    private suspend fun saveVersionCode(versionCode: Int) {
        context.rsDataStore.edit { preference -> preference[intPreferencesKey("RS_VERSION_CODE")] = versionCode }
    }
}
