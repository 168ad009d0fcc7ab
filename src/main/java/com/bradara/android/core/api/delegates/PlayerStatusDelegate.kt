package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.playerstatus.PlayerStatusRepository
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import io.reactivex.Single

class PlayerStatusDelegate(context: Context) {

    private val context: Context = context

    /**
     * Fetch player status for a specific match.
     *
     * @param matchId Unique identifier for the match
     * @param homeTeamId Unique identifier for the home team
     * @param awayTeamId Unique identifier for the away team
     * @return Single emitting the player status
     */
    fun loadInjuredOrSuspendedPlayers(
        matchId: String,
        homeTeamId: String,
        awayTeamId: String
    ): Single<Pair<List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>> {
        // Loading goes to the repository with the stored context. The final argument is always
        // false for calls made through this delegate.
        return PlayerStatusRepository.loadPlayerStatus(
            context,
            matchId,
            homeTeamId,
            awayTeamId,
            false
        )
    }
}
