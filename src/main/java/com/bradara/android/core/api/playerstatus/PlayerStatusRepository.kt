/*
 * Fetches player statuses for one match with one call for the home team and one for the away team,
 * and combines them into a home-to-away pair of player lists. When allStatuses is false, both
 * calls pass the INJURED_OR_SUSPENDED filter; otherwise the filter is null.
 */
package com.bradara.android.core.api.playerstatus

import android.content.Context
import com.bradara.android.core.api.playerstatus.model.PlayerStatusResponse
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import io.reactivex.Single

object PlayerStatusRepository {

    @JvmStatic
    fun loadPlayerStatus(
        context: Context,
        matchId: String,
        homeTeamId: String,
        awayTeamId: String,
        allStatuses: Boolean
    ): Single<Pair<List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>> =
        PlayerStatusApiFactory.with(context)
            .let {
                val homeStatusCall =
                    it.getPlayerStatus(matchId, homeTeamId, if (allStatuses) null else "INJURED_OR_SUSPENDED")
                val awayStatusCall =
                    it.getPlayerStatus(matchId, awayTeamId, if (allStatuses) null else "INJURED_OR_SUSPENDED")

                // Zip emits once both calls succeed; an error from either call fails the combined
                // result.
                Single.zip(homeStatusCall, awayStatusCall) { homeStatus: PlayerStatusResponse?, awayStatus: PlayerStatusResponse? ->
                    homeStatus?.players to awayStatus?.players
                }
            }
}
