package com.bradara.gaminghub.uclfantasy.business.domain.domestic_form

/**
 * One of a player's recent matches for his club: the sides (home [htId], away [atId]), the score,
 * the competition, the kick-off time (as sent and in local time) and what the player did in it.
 */
data class DomesticForm(
    val playerId: String?,
    val teamId: String?,
    val goals: Int?,
    val assists: Int?,
    val cleanSheets: Int?,
    val redCards: Int?,
    val yellowCards: Int?,
    val minutesPlayedOfficial: Int?,
    val awayTeamDisplayName: String?,
    val awayTeamCode: String?,
    val homeTeamDisplayName: String?,
    val homeTeamCode: String?,
    val competitionName: String?,
    val awayScore: String?,
    val homeScore: String?,
    val kickOffTime: String?,
    val kickOffTimeLocalDateTime: String?,
    val atId: String?,
    val htId: String?
)
