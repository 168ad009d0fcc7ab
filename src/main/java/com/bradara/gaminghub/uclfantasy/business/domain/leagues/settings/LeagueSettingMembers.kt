package com.bradara.gaminghub.uclfantasy.business.domain.leagues.settings

/** The members of a league as its settings screen lists them. */
class LeagueSettingMembers
