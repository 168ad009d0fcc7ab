/*
 * Holds one user's team as an immutable value: players and a separate list of player ids, point,
 * rank and budget figures, and counters and flags for substitutions, boosters and wildcards. As a
 * data class, equality and copy cover every constructor field, so updates are made by copying.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import java.io.Serializable

/**
 * Callers must pass every field except gamePlayState and fixtureState, which default to null and
 * TRANSFER; only those two, isLimitless and playerIds are non-null.
 */
data class UserTeam(
    val boosterOneMdID: Int?,
    val captplayerid: Int?,
    val fttourgdid: Int?,
    val fttourmdid: Int?,
    val gdCompId: Int?,
    val gdPoints: Any?,
    val gdRank: Any?,
    val isAccounting: Int?,
    val isAutoPlay: Int?,
    val isBoosterOneActive: Int?,
    val isBoosterOneTaken: Int?,
    val isWildCard: Int?,
    val isWildCardTaken: Int?,
    val maxTeamPlayers: Int?,
    val mdCompId: Int?,
    val mdid: Int?,
    val noOfBoosterTaken: Int?,
    val ovPoints: Double?,
    val ovRank: Int?,
    val players: List<Player>?,
    val retval: Int?,
    val subsNegativePoints: Double?,
    val substitutionsAllowed: Int?,
    val substitutionsLeft: Int?,
    val teamBalance: Double?,
    val teamMaxValue: Double?,
    val teamName: String?,
    val teamValue: Double?,
    val userSubNegativePoints: Double?,
    val userSubstitutions: Int?,
    val userWildCardMatchday: Int?,
    val username: String?,
    val gamePlayState: GamePlayState? = null,
    val fixtureState : FixtureStates = FixtureStates.TRANSFER,
    val isLimitless : Int,
    val playerIds : List<PlayerId>
): Serializable
