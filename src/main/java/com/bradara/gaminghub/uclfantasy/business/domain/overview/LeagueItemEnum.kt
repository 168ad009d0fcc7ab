package com.bradara.gaminghub.uclfantasy.business.domain.overview

/** The row kinds of the overview's league list, each with its adapter view type. */
enum class LeagueItemEnum(val viewType: Int) {
    LeagueItem(0),
    RelaunchAndView(1),
    CreateOrJoinLeague(2)
}
