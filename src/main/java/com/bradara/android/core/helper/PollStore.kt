/*
 * Keeps a list of StoredPollData as one JSON array string under a single key in the app's default
 * SharedPreferences. Every read parses the whole string through a shared Moshi list adapter, and
 * storePoll reads, changes and rewrites that list through persistPolls. Callers get the instance
 * from the companion SingletonHolder, which is built from the private constructor.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.bradara.android.core.api.MoshiFactory
import com.bradara.android.core.component.data.poll.StoredPollData
import com.bradara.android.core.util.SingletonHolder
import java.io.IOException
import java.lang.reflect.ParameterizedType

class PollStore private constructor(val context: Context) {

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * This replaces the whole stored list. apply() updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    private fun persistPolls(votes: List<StoredPollData>) {
        val json = storePollListAdapter.toJson(votes)
        sharedPreferences.edit().putString(PREF_LIST_POLL_DATA, json).apply()
    }

    fun clearPolls() {
        sharedPreferences.edit().remove(PREF_LIST_POLL_DATA).apply()
    }

    fun getPollById(pollId: String): StoredPollData? {
        return getPolls().firstOrNull { it.pollId == pollId }
    }

    /**
     * A missing key, a null parse result or an IOException each fall back to an empty list instead
     * of throwing.
     */
    fun getPolls(): List<StoredPollData> = sharedPreferences.getString(PREF_LIST_POLL_DATA, null)
        ?.let {
            try {
                storePollListAdapter.fromJson(it) ?: emptyList()
            } catch (e: IOException) {
                emptyList()
            }
        } ?: emptyList()

    fun storePoll(storedPollData: StoredPollData) {
        val storedShows = getPolls().toMutableList()
        // Removing entries with the same pollId first makes this an upsert. For example, storing
        // poll "a" twice leaves one "a", moved to the end of the list.
        storedShows.removeAll { it.pollId == storedPollData.pollId }
        storedShows.add(storedPollData)
        return persistPolls(storedShows)
    }

    companion object : SingletonHolder<PollStore, Context>(::PollStore) {

        private const val PREF_LIST_POLL_DATA = "PREF_LIST_POLL_DATA"

        private val pollListType: ParameterizedType =
            Types.newParameterizedType(List::class.java, StoredPollData::class.java)
        private var storePollListAdapter: JsonAdapter<List<StoredPollData>> = MoshiFactory.moshi.adapter(pollListType)
    }
}
