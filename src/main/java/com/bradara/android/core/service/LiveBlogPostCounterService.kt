/*
 * Tracks how many live blog posts each match has that the user has not yet seen, and publishes
 * that number on a shared flow. startPolling checks a remote-settings flag for the match's
 * competition. It then launches a loop that finds the match's live blog once and fetches its post
 * total every minute. Each fetch subtracts the count stored in shared preferences and emits the
 * difference, never below zero. updatePostCount raises the stored count, so later polls report
 * only posts added after it.
 */
package com.bradara.android.core.service

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.features.eidos.api.repository.EidosRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class LiveBlogPostCounterService @Inject constructor(
    private val ioCoroutineScope: CoroutineScope,
    val preferences: Preferences,
    private val eidosRepository: EidosRepository,
    private val rsRepository: RSRepository,
) {

    private val pollIntervalMillis: Long = 60_000

    /**
     * Holds one polling job per match id. An entry is replaced only after its job is no longer
     * active.
     */
    private val pollingJobs = mutableMapOf<String, Job>()

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends. A new collector receives only the latest
     * pair, whichever match it belongs to.
     */
    private val postCountFlow = MutableSharedFlow<Pair<String, Int>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val postCountUpdates = postCountFlow

    // Stored entries have the form "<matchId><separator><postCount>"
    private fun getPostCount(matchId: String) = preferences.run {
        // Returns 0 when the set is absent or no entry starts with matchId. For an entry built
        // from "m1", the separator and "5", the second token gives 5.
        getSharedPrefs().getStringSet(pairMatchIdPostCountKey, null)
            ?.find { it.split(separator).firstOrNull().orEmpty() == matchId }
            ?.split(separator)
            ?.get(1)
            ?.toInt() ?: 0
    }

    fun startPolling(
        matchId: String,
        matchCompetitionId: String,
    ) {
        val pollingJob = pollingJobs[matchId]
        // A finished or cancelled job falls through and is replaced by a new one.
        if (pollingJob != null && pollingJob.isActive) {
            Timber.d("Job already running for match id - $matchId")
            return
        }

        val matchCardPageAreaContent = rsRepository.getContentByType(
            type = CoreContent.Type.HOME,
            competitionId = matchCompetitionId,
        )

        // A missing content entry for the competition counts as disabled, so no job is started.
        val isHomeLiveUpdatesFeatureEnabled = matchCardPageAreaContent
            ?.shouldShowMatchCardLiveUpdatesIndicator
            ?: false
        if (!isHomeLiveUpdatesFeatureEnabled) {
            Timber.d(
                "LiveBlog post counter service - Not polling for " +
                    "matchId ($matchId) with compId ($matchCompetitionId) as feature " +
                    "shouldShowMatchCardLiveUpdatesIndicator is disabled in RS",
            )
            return
        }

        Timber.d("Job initialised for match id - $matchId")

        pollingJobs[matchId] = ioCoroutineScope.launch {
            var cachedLiveBlogId: String? = null
            while (true) {
                // The live blog id is looked up until a lookup returns a blog. A null result
                // leaves it unset, and the lookup is retried after the next delay.
                if (cachedLiveBlogId == null) {
                    eidosRepository.loadLiveBlogForMatch(
                        language = LanguageHelper.getCurrentLanguageString(),
                        matchId = matchId,
                    )?.let { liveBlogForMatch ->
                        cachedLiveBlogId = liveBlogForMatch.id
                        pollData(
                            matchId = matchId,
                            articleId = liveBlogForMatch.id,
                        )
                    }
                } else {
                    pollData(
                        matchId = matchId,
                        articleId = cachedLiveBlogId!!,
                    )
                }

                // The delay follows each attempt, so the first request runs immediately and later
                // ones run every 60 seconds.
                delay(pollIntervalMillis)
            }
        }
    }

    fun updatePostCount(
        postCount: Int,
        matchId: String,
    ) {
        // Stored counts only rise. An equal or smaller value, such as 5 when 5 is stored, leaves
        // preferences untouched and emits nothing.
        if (getPostCount(matchId) >= postCount) {
            Timber.d("Ignoring update for match id - $matchId / post count = $postCount is lower than before")
            return
        }

        // store latest post count per matchId
        preferences.run {
            val pairMatchIdPostCountKey = preferences.pairMatchIdPostCountKey
            val existingList = getSharedPrefs().getStringSet(
                pairMatchIdPostCountKey,
                emptySet(),
            ) ?: emptySet()
            // Entries are matched by the text before the first separator, the same rule
            // getPostCount uses.
            val indexToUpdate = existingList.indexOfFirst {
                it.split(separator).firstOrNull().orEmpty() == matchId
            }

            val mutableList = existingList.toMutableList()
            if (indexToUpdate >= 0) {
                if (postCount == 0) {
                    mutableList.removeAt(indexToUpdate)
                } else {
                    existingList.elementAt(indexToUpdate)
                        .split(separator)
                        .also {
                            // Keeps the stored match id and replaces only the count, so a stored
                            // count of 5 for "m1" becomes 8.
                            mutableList[indexToUpdate] =
                                it[0] + separator + postCount
                        }
                }
            } else {
                mutableList.add(
                    matchId + separator + postCount,
                )
            }

            // The list is turned back into a set and written whole, replacing the previous set
            // under the same key.
            getSharedPrefs()
                .edit()
                .putStringSet(pairMatchIdPostCountKey, mutableList.toSet())
                .apply()
        }

        // apply updates the in-memory preferences at once, so this reads back postCount. The
        // emitted offset is then normally 0, which marks the match as caught up.
        val lastPostCount = getPostCount(matchId)
        val offset = postCount - lastPostCount

        notifyAll(
            matchId = matchId,
            nrOfPostsBehind = offset,
        )
    }

    private suspend fun pollData(
        matchId: String,
        articleId: String,
    ) {
        // The fetch runs in its own coroutine on the shared scope, so the polling loop starts its
        // delay without waiting for the fetch.
        ioCoroutineScope.launch {
            eidosRepository.loadLiveBlogPosts(
                language = LanguageHelper.getCurrentLanguageString(),
                liveBlogId = articleId,
            )?.let { timelineResponse ->
                val lastPostCount = getPostCount(matchId)
                // With 11 total posts and 8 stored, 3 posts are reported as behind.
                val offset = timelineResponse.totalPosts - lastPostCount

                notifyAll(
                    matchId = matchId,
                    nrOfPostsBehind = offset,
                )
            }
        }
    }

    private fun notifyAll(
        nrOfPostsBehind: Int,
        matchId: String,
    ) {
        ioCoroutineScope.launch {
            // Negative differences, such as 4 total posts against 6 stored, are sent as 0.
            val postCountToSend = max(
                a = 0,
                b = nrOfPostsBehind,
            )
            Timber.d("Emitting data for match id - $matchId / post count = $postCountToSend")

            postCountFlow.emit(
                (matchId to postCountToSend),
            )
        }
    }
}
