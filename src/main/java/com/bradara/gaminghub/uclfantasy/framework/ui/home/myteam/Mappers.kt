/*
 * Merges live scoring into a user team's players and rewrites player status codes. Live team ids
 * are collected from every score line of the live scores. Each player then gets its live total, or
 * zero points if its team appears in a live score line, or keeps its points with isLive false.
 * Late onboarding, either supplied by the caller or checked by mode, turns a player's status into
 * ALREADY_PLAYER, and every result is passed to copyReqVariablesFromOriginalPlayer together with
 * the player it came from.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isPlayerLateOnBoarded
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.ScoreLine
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.Mode

/**
 * True when any live score line carries this team id.
 */
fun checkWhetherPlayerTeamIsLive(
    teamId: Int, livePoints: LivePlayerPoints?
): Boolean =
    getLiveTeamIds(livePoints).contains(teamId)

/**
 * Flattens the score lines of all score entries into one list and returns their team ids,
 * duplicates included. Null live points or null scores give an empty list.
 */
fun getLiveTeamIds(livePoints: LivePlayerPoints?): List<Int> {
    val scoreList = livePoints?.scores?.values?.let { 
        ArrayList(it) 
    }
    val teamIds = scoreList?.let { scores -> 
        val scoreLineList = ArrayList<ScoreLine>()
        scores.forEach { score ->
            scoreLineList.addAll(score.scoreLine)
        }
        scoreLineList
    }
    return teamIds?.map {
        it.tId
    } ?: emptyList()
}

fun UserTeam.injectLivePlayerScores(
    livePoints: LivePlayerPoints?,
    getWasLateOnBoard: (Player) -> Boolean
): UserTeam {
    // A null players list becomes an empty list in the returned team, and getWasLateOnBoard is
    // called once for each player.
    val playerList = players?.map { player ->
        val totalPoints = livePoints?.totalPoints?.get(player.id)
        // late onboarded players get the ALREADY_PLAYER status
        val isWasLateOnBoarded: Boolean = getWasLateOnBoard(player)
        // A player with a live total takes it, doubled for a captain, so 5 becomes 10 when
        // isCaptain is 1. This check runs first, so the team-is-live case below only covers
        // players without a total.
        if(totalPoints != null){
            copyReqVariablesFromOriginalPlayer(
                player.copy(
                    // Adding 2 times the points when player is captain
                    points = if (player.isCaptain == 1) totalPoints*2 else totalPoints,
                    isLive = true,
                    isLateOnBoarded = isWasLateOnBoarded,
                    pStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER.statusCode else player.pStatus,
                    playerStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER else player.playerStatus,
                ),player
            )
        }else if (checkWhetherPlayerTeamIsLive(player.tId.toInt(), livePoints))
            // A player whose team is live but who has no total yet is shown as live with 0 points.
            copyReqVariablesFromOriginalPlayer(
                player.copy(
                    points = 0,
                    isLive = true,
                    isLateOnBoarded = isWasLateOnBoarded,
                    pStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER.statusCode else player.pStatus,
                    playerStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER else player.playerStatus,
                ), player
            )
        else
            copyReqVariablesFromOriginalPlayer(
                player.copy(
                    isLive = false,
                    isLateOnBoarded = isWasLateOnBoarded,
                    pStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER.statusCode else player.pStatus,
                    playerStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER else player.playerStatus,
                ), player
            )
    } ?: emptyList()
    // Only the players list is replaced; every other team field is copied unchanged.
    return copy(players = playerList)
}

// Marks the player as ALREADY_PLAYER when they were onboarded late
fun Player.setLateOnBoardStatus(mode: Mode): Player {
    // check whether this player was onboarded late
    val isWasLateOnBoarded = isPlayerLateOnBoarded(this, mode)
    // pStatus and playerStatus are switched together so the code and the enum agree. A player not
    // onboarded late keeps both and gets isLateOnBoarded set to false.
    return copyReqVariablesFromOriginalPlayer(
        this.copy(
            pStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER.statusCode else this.pStatus,
            isLateOnBoarded = isWasLateOnBoarded,
            playerStatus = if (isWasLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER else this.playerStatus
        ), this
    )
}

// This function only sets the player status, leaving the other flags as they were;
// bench and starting XI statuses are kept only for a mixed lineup
fun Player.setLineupStatus(isMixedLineup: Boolean): Player {
    // With isMixedLineup false, a BENCH or STARTING_XI code becomes an empty string. Any other
    // code, such as ALREADY_PLAYER, stays as it is.
    val pS = when (pStatus) {
        PlayerStatusEnum.BENCH.statusCode, PlayerStatusEnum.STARTING_XI.statusCode -> {
            if (isMixedLineup) pStatus else ""
        }

        else -> {
            pStatus
        }
    }
    // playerStatus is rebuilt from the new code, so it follows any clearing done above.
    return copyReqVariablesFromOriginalPlayer(
        this.copy(
            pStatus = pS,
            playerStatus = pS.toPlayerStatusEnum()
        ), this
    )
}
