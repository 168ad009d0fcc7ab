/*
 * Maps a domestic form domain record to the UI model shown in the player profile. Team, score and
 * id fields are copied across, and the kickoff time is reformatted for display. Goals, assists,
 * red cards and yellow cards become a flat list of display events, where missing counts count as
 * zero.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.domesticform

import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils

/**
 * Kickoff is parsed as "MM/dd/yyyy HH:mm:ss" and shown as "d MMM". A null kickoff is passed
 * through as an empty string. Events keep a fixed order: goals, assists, red cards, then yellow
 * cards.
 */
fun DomesticForm.toDomesticFormUiModel() = DomesticFormUiModel(
    playerId = playerId,
    teamId = teamId,
    awayTeamDisplayName = awayTeamDisplayName,
    awayTeamCode = awayTeamCode,
    homeTeamDisplayName = homeTeamDisplayName,
    homeTeamCode = homeTeamCode,
    awayScore = awayScore,
    homeScore = homeScore,
    competitionName = competitionName,
    kickOffFormattedLocalDateTime = CalendarUtils.convertDateStringToSpecifiedDateString(
        kickOffTimeLocalDateTime.orEmpty(), "MM/dd/yyyy HH:mm:ss", outputFormat = "d MMM"),
    minutesPlayedOfficial = minutesPlayedOfficial,
    domesticFormEvents = listOf(
        DomesticFormEvent.Goal(goals ?: 0),
        DomesticFormEvent.Assists(assists ?: 0),
        DomesticFormEvent.RedCard(redCards ?: 0),
        DomesticFormEvent.YellowCard(yellowCards ?: 0),
    ).flatMap { event ->
        // More than two of a kind are shown once with a count, otherwise one icon each
        if (event.count > 0)
            // Example: 3 goals stay a single Goal(3), while 2 goals become two Goal() entries
            // built with their default count.
            if (event.count > 2) listOf(event)
            else when(event){
                is DomesticFormEvent.Goal -> List(event.count) { DomesticFormEvent.Goal() }
                is DomesticFormEvent.Assists -> List(event.count) { DomesticFormEvent.Assists() }
                is DomesticFormEvent.RedCard -> List(event.count) { DomesticFormEvent.RedCard() }
                is DomesticFormEvent.YellowCard -> List(event.count) { DomesticFormEvent.YellowCard() }
            }
        else emptyList()
    },
    htId = htId,
    atId = atId
)
