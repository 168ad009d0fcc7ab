/*
 * Stores poll-game state in the app's Preferences DataStore: the vote picked for each poll, kept
 * under the poll id as key, and a boolean flag for a swipe-up prompt. Each read takes the first
 * snapshot of the data flow and turns an IOException into empty preferences, so values that are
 * missing or unreadable come back as null or as a default. Poll status is kept apart, in an
 * in-memory map that lasts only as long as this singleton.
 */
package com.bradara.feature.pollgames.api.source

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bradara.feature.pollgames.api.model.Poll
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

@Singleton
class PollGamesLocalDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Cache of poll statuses.
     * Maps poll id -> whether the poll is open or has results available.
     */
    private val pollStatuses = mutableMapOf<String, Boolean>()

    /**
     * Caches poll statuses from the given polls.
     */
    fun cachePollStatuses(polls: List<Poll>) {
        // Any status other than OPEN or RESULTS_AVAILABLE is stored as false. A repeated poll id
        // overwrites the earlier entry, so the last poll in the list wins.
        polls.forEach { poll ->
            val isOpen = poll.status == Poll.Status.OPEN ||
                poll.status == Poll.Status.RESULTS_AVAILABLE
            pollStatuses[poll.id] = isOpen
        }
    }

    /**
     * Returns null when no vote was saved for this poll or when the read failed with an
     * IOException.
     */
    suspend fun getLocalVoteByPollId(pollId: String): String? {
        return context.dataStore.data
            .catch { exception ->
                // Read failures fall back to empty preferences
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    // Other exceptions reach the caller of first().
                    throw exception
                }
            }.first()[stringPreferencesKey(pollId)]
    }

    suspend fun getSwipeUpValue(): Boolean {
        val displaySwipeUp = context.dataStore.data
            .catch { exception ->
                // Read failures fall back to empty preferences
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.first()[booleanPreferencesKey("DISPLAY_SWIPE_UP")]

        // A missing key counts as true, so the prompt shows until hideSwipeUp has written false.
        return displaySwipeUp ?: true
    }

    suspend fun hideSwipeUp() {
        // Suspends until the edit is written to disk.
        context.dataStore.edit { prefs ->
            prefs[booleanPreferencesKey("DISPLAY_SWIPE_UP")] = false
        }
    }

    suspend fun saveVoteLocally(pollId: String, vote: String) {
        context.dataStore.edit { prefs ->
            prefs[stringPreferencesKey(pollId)] = vote  // persist locally only
        }
    }
}
