/*
 * Pairs a ranking fetch that is still running with the position, title and type it will be shown
 * with.
 */
package com.bradara.feature.playerranking.models

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import kotlinx.coroutines.Deferred

data class CustomPlayerRankingsRequestWithTitle(
    val position: Int,
    val title: ComposeStringBuilder,
    val playerRankingType: CustomPlayerRankingType,

    val request: Deferred<List<PlayerRanking>?>
) {
    /**
     * Suspends until the Deferred completes, then copies position, title and type into the result.
     * If the fetch threw, await rethrows that exception here, and a null result becomes null
     * models.
     */
    suspend fun toResult(): CustomPlayerRankingsWithTitle = CustomPlayerRankingsWithTitle(
        position,
        title = title,
        playerRankingType,
        request.await()
    )
}
