package com.bradara.feature.core.navigation

import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams

/**
 * The team variant takes only an id and the params; the other also takes the match and the team.
 */
interface PlayerDetailOpener {
    fun openPlayerDetail(
        competitionId: String?,
        matchId: String?,
        playerDetailParams: List<PlayerDetailParams>,
        teamId: String?
    )
    fun openPlayerDetailForTeam(competitionId: String?, playerDetailParams: List<PlayerDetailParams>)
}
