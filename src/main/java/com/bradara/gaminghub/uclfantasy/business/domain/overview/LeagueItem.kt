/*
 * Defines the league list rows as serializable sealed subtypes, each fixing its own viewTypeEnum
 * so a list can branch on it. Relaunch rows also carry a last-season flag and two button texts.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.overview

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import java.io.Serializable

sealed class LeagueItem(val viewTypeEnum: LeagueItemEnum) : Serializable {
    data class CreateOrJoinLeague(val createOrJoinText: String): LeagueItem(
        LeagueItemEnum.CreateOrJoinLeague)

    data class League(val gamerCardLeague: GamerCardLeague): LeagueItem(
        LeagueItemEnum.LeagueItem)

    data class RelaunchAndViewLeague(val gamerCardLeague: GamerCardLeague, val isLastSeason: Boolean, val relaunchText: String, val viewText: String) :
        LeagueItem(LeagueItemEnum.RelaunchAndView)
}
