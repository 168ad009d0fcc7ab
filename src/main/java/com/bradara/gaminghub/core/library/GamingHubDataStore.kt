/*
 * Persists values in one preferences DataStore, turning objects, lists and integer-keyed maps of
 * lists into JSON strings with Moshi adapters. Each typed put encodes its value and hands the
 * string to the generic put, which edits the store on a new IO coroutine and reports failures to
 * Crashlytics. Each typed get reads the string through the generic get, which takes one snapshot
 * of the data and yields null on a missing key or failed read, then decodes it with the same kind
 * of adapter.
 */
package com.bradara.gaminghub.core.library

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GamingHubDataStore {
    private fun <T> getAdapter(c: Class<T>): JsonAdapter<T> = GamingHubUtil.moshi.adapter(c)
    private fun <T> getListAdapter(c: Class<T>): JsonAdapter<List<T>> =
        GamingHubUtil.getAdapter<List<T>>(Types.newParameterizedType(List::class.java, c))

    /**
     * Map keys are boxed Int, which Moshi writes as JSON object names, so a map {1: [a]} is stored
     * as {"1":[...]}.
     */
    private fun <T> getMapListAdapter(c: Class<T>): JsonAdapter<Map<Int, List<T>>> = GamingHubUtil.getAdapter<Map<Int, List<T>>>(
        Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, Types.newParameterizedType(List::class.java, c))
    )

    val keyUser = stringPreferencesKey(name = "user")
    val keyToken = stringPreferencesKey(name = "token")
    val keyGames = stringPreferencesKey(name = "gamesNew")
    val keyNotifications = stringPreferencesKey(name = "notifications")
    val keyRail = stringPreferencesKey(name = "rail")
    val keyNotificationPrefSent = booleanPreferencesKey("notification_prefs_sent")

    fun getKey(key: String): Preferences.Key<String> = stringPreferencesKey(key)

    /**
     * toJson returns a String even for a null value, so the typed puts always store the key and
     * never remove it.
     */
    fun <T> put(key: Preferences.Key<String>, clazz: Class<T>, value: T?) {
        put(key, getAdapter(clazz).toJson(value))
    }

    fun <T> put(key: Preferences.Key<String>, clazz: Class<T>, value: List<T>?) {
        put(
            key,
            getListAdapter(clazz).toJson(value)
        )
    }

    fun <T> put(key: Preferences.Key<String>, clazz: Class<T>, value: Map<Int, List<T>>?) {
        put(
            key,
            getMapListAdapter(clazz).toJson(value)
        )
    }

    /**
     * Wrapped in runCatching so a Crashlytics failure can't escape a put; the custom key carries
     * the key name and the value's text.
     */
    private fun <T> reportPutFailure(key: Preferences.Key<T>, value: T?, e: Throwable) {
        runCatching {
            FirebaseCrashlytics.getInstance().run {
                setCustomKey("gh_ds_set", "key: ${key.name} - value: $value")
                recordException(e)
            }
        }
    }

    // Writes asynchronously on the IO dispatcher; a null value removes the key.
    fun <T> put(key: Preferences.Key<T>, value: T?) = runCatching {
        // The edit runs later on a new IO coroutine, so put returns before the write lands and a
        // get issued right after may still read the old value. The outer runCatching covers only
        // starting that coroutine; the edit reports its own failures.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                GamingHub.context.ghCoreDataStore.edit {
                    if (value != null) {
                        it[key] = value
                    } else {
                        it.remove(key)
                    }
                }
            }.onFailure { e -> reportPutFailure(key, value, e) }
        }
    }.onFailure { reportPutFailure(key, value, it) }

    /**
     * A missing key returns null before decoding; a stored string the adapter can't parse makes
     * fromJson throw, and nothing here catches it.
     */
    suspend fun <T> get(key: Preferences.Key<String>, c: Class<T>): T? {
        return getAdapter(c).fromJson(get(key) ?: return null)
    }
    suspend fun <T> getList(key: Preferences.Key<String>, c: Class<T>): List<T>? {
        return getListAdapter(c).fromJson(get(key) ?: return null)
    }
    suspend fun <T> getMapList(key: Preferences.Key<String>, c: Class<T>): Map<Int, List<T>>? {
        return getMapListAdapter(c).fromJson(get(key) ?: return null)
    }

    /**
     * The default also stands in when the read fails.
     */
    suspend fun <T> get(key: Preferences.Key<T>, default: T): T = get(key) ?: default

    /**
     * Takes only the first emission, one current snapshot; any failure is recorded and turned into
     * null, so callers can't tell a failed read from an absent key.
     */
    suspend fun <T> get(key: Preferences.Key<T>): T? = runCatching {
            withContext(Dispatchers.IO) {
                GamingHub.context.ghCoreDataStore.data.first()
            }
        }.onFailure {
            runCatching {
                FirebaseCrashlytics.getInstance().run {
                    setCustomKey("gh_ds_get", "key: ${key.name}")
                    recordException(it)
                }
            }
        }.getOrNull()?.get(key)
}
