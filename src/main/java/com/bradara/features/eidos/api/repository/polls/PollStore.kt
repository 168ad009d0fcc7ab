/*
 * Persists all StoredPollData as one JSON string in the default SharedPreferences, read and
 * written through a Moshi list adapter. Every lookup and write reloads and parses the whole list.
 * storePoll rewrites the list keeping one entry per pollId.
 */
package com.bradara.features.eidos.api.repository.polls

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.bradara.android.core.api.LegacyMoshiFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject

class PollStore @Inject constructor(@ApplicationContext context: Context) {

    val pollsKey = "PREF_LIST_POLL_DATA"
    private val adapter: JsonAdapter<List<StoredPollData>> = LegacyMoshiFactory.moshi.adapter<List<StoredPollData>>(
            Types.newParameterizedType(
                    List::class.java,
                    StoredPollData::class.java
            )
    )
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun findPoll(pollId: String): StoredPollData? {
        return loadPolls()
                .find { it.pollId == pollId }
    }

    fun loadPolls(): List<StoredPollData> {
        // A missing key gives null and so an empty list. A null result from fromJson, or malformed
        // JSON that raises IOException, also yields an empty list.
        val polls = prefs.getString(pollsKey, null)

        return try {
            polls?.let { adapter.fromJson(it) }.orEmpty()
        } catch (exception: IOException) {
            emptyList()
        }
    }

    fun storePoll(data: StoredPollData) {

        val storedPolls = loadPolls().toMutableList()
        // Removing the old entry first keeps pollIds unique, and the updated poll moves to the end
        // of the list.
        storedPolls.removeAll { it.pollId == data.pollId }

        storedPolls.add(data)

        val jsonData = adapter.toJson(storedPolls)
        // apply writes to disk asynchronously, but the next loadPolls already reads the new value
        // from the in-memory preferences.
        prefs.edit().putString(pollsKey, jsonData).apply()
    }
}
