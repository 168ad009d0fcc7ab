/*
 * Builds one delegate per backend API from a single context and keeps one process-wide client in a
 * companion field. setInstance stores the client and getInstance returns it, so setInstance has to
 * run first. Nothing stops a later setInstance call from replacing the stored client, and
 * references fetched before that still point to the old one.
 */
package com.bradara.android.core.api

import android.content.Context
import com.bradara.android.core.api.delegates.BroadcasterDelegate
import com.bradara.android.core.api.delegates.CompetitionDelegate
import com.bradara.android.core.api.delegates.CountriesDelegate
import com.bradara.android.core.api.delegates.FormGuideDelegate
import com.bradara.android.core.api.delegates.MatchDelegate
import com.bradara.android.core.api.delegates.MatchStatisticsDelegate
import com.bradara.android.core.api.delegates.PlayerRankingDelegate
import com.bradara.android.core.api.delegates.PlayerStatusDelegate
import com.bradara.android.core.api.delegates.RoundsDelegate
import com.bradara.android.core.api.delegates.StandingsDelegate
import com.bradara.android.core.api.delegates.TeamsDelegate

/**
 * The app-wide entry to the backend APIs: one delegate per API, each holding the application
 * context. ApiInitializer installs the instance at start-up.
 */
class ApiClient(context: Context) {

    /**
     * Falls back to the given context only when applicationContext is null. Otherwise the client
     * and its delegates keep no reference to an activity or service passed in.
     */
    private val appContext: Context = context.applicationContext ?: context

    val broadcasts = BroadcasterDelegate(appContext)
    val competitionDelegate = CompetitionDelegate(appContext)
    val countryDelegate = CountriesDelegate(appContext)
    val formGuide = FormGuideDelegate(appContext)
    val matchDelegate = MatchDelegate(appContext)
    val matchStatisticsDelegate = MatchStatisticsDelegate(appContext)
    val playerRanking = PlayerRankingDelegate(appContext)
    val playerStatus = PlayerStatusDelegate(appContext)
    val roundsDelegate = RoundsDelegate(appContext)
    val standings = StandingsDelegate(appContext)
    val teamsDelegate = TeamsDelegate(appContext)

    companion object {

        // Volatile, so a client stored on one thread is seen by getInstance on another without
        // locking.
        @Volatile
        private var current: ApiClient? = null

        /** Throws until ApiInitializer has installed the client. */
        @JvmStatic
        fun getInstance(): ApiClient =
            current ?: throw IllegalStateException("ApiClient is not initialized; ApiInitializer installs it at start-up")

        @JvmStatic
        fun setInstance(client: ApiClient) {
            current = client
        }
    }
}
