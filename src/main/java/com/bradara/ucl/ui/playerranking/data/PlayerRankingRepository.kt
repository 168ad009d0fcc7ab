/*
 * Loads player rankings for a season year and competition group by blocking on the API client's
 * RxJava Single from a coroutine on the IO dispatcher.
 */
package com.bradara.ucl.ui.playerranking.data

import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.playerranking.models.PlayerRanking
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PlayerRankingRepository @Inject constructor(@ApplicationContext val context: Context) {
    suspend fun getRankings(seasonYear: String, competitionGroup: String): List<PlayerRanking> {
        // The IO dispatcher keeps the blocking wait off the caller's thread.
        return withContext(Dispatchers.IO) {
            // A failed request cancels the withContext scope with the error as cause, and
            // blockingGet then throws.
            ApiClient.getInstance().playerRanking
                .loadRankings(seasonYear, competitionGroup)
                .blockingGetHandledFor(this@withContext)
        }
    }

    // Cancels the given scope when the request fails, then blocks for the result
    private fun <T> Single<T>.blockingGetHandledFor(coroutineScope: CoroutineScope): T =
        doOnError { e -> coroutineScope.cancel("", e) }.blockingGet()
}
