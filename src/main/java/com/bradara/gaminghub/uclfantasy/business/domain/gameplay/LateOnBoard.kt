package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.Mode

/**
 * Whether [player] came into the team after his club had already played this match day, so his
 * points of that match don't count for the team. Screens that show a future or read-only team
 * (upcoming, read only) never mark a player so.
 */
fun isPlayerLateOnBoarded(player: Player, mode: Mode): Boolean {
    if (mode == Mode.VIEW_UPCOMING || mode == Mode.READ_ONLY) return false
    return player.teamPlayed == 1 && player.isPlayed != 1
}
