package com.bradara.feature.core.navigation

/**
 * The team variant takes only a team and a list; the other also takes names.
 */
interface PlayerDetailOpener {
    fun openPlayerDetail(playerId: String, playerName: String, players: List<String>, teamName: String)
    fun openPlayerDetailForTeam(teamId: String, playersId: List<String>)
}
