/*
 * Models a player for feature cards, with two helpers: a goalkeeper check against the Skill id and
 * a copy that carries live points.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.feature_card

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * Flags such as isCaptain, isTeamPlayed and isRedCard are Ints; the code here treats only
 * isCaptain == 1 as true.
 */
data class FCPlayer(
    val id: String,
    val teamId:String,
    val skill: Int,
    val displayName: String?,
    val isTeamPlayed: Int,
    val points: Int ,
    val benchPosition:Int,
    val isCaptain: Int,
    val playerImageUrl: String,
    val jerseyUrl: String,
    val playerStatus: PlayerStatusEnum,
    val livePlayerPoint: Int =0,
    val bestValue:Double,
    val isRedCard: Int,
    val autoSubsFlag: Int,
    val price:Double
)

/** Whether the player is a goalkeeper. */
fun FCPlayer.isGK(): Boolean = skill == Skill.GOALKEEPER.id

/** The player with his live points of [livePlayerPoints]; a captain's count double. */
fun FCPlayer.injectLivePlayerScore(livePlayerPoints: LivePlayerPoints?): FCPlayer {
    // A null source, a null totalPoints map or no entry for id each give 0.
    val points = livePlayerPoints?.totalPoints?.get(id) ?: 0
    // copy returns a new player and leaves this one unchanged; for example, 7 points become 14 for
    // a captain.
    return copy(livePlayerPoint = if (isCaptain == 1) points * 2 else points)
}
