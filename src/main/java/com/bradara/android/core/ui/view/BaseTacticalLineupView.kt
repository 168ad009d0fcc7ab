/*
 * Base lineup view that hands each player and that player's match events to a subclass-drawn
 * bindPlayer. bindPlayers iterates the team's substitutes and filters the event list for each one.
 * seasonYear is a plain holder for subclasses.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.events.MatchEventsHelper
import com.bradara.android.core.component.ui.lineup.FieldPlayerViewModel
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.team.TeamType

abstract class BaseTacticalLineupView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    var seasonYear: String? = null

    fun bindPlayers(
        teamModel: LineupTeamViewModel,
        events: List<Any?>,
        teamType: TeamType,
        showBadges: Boolean,
        competitionTheme: CompetitionTheme
    ) {
        val players: List<FieldPlayerViewModel> = teamModel.substitutes
        for (player in players) {
            // Entries that are not MatchEventData, including nulls, are dropped before filtering.
            // A null player id becomes an empty string.
            val playerEvents = MatchEventsHelper.filterByPlayerId(player.id.orEmpty(), events.filterIsInstance<MatchEventData>()).toList()
            // Arguments are positional: teamType lands in aboveHalfWay and showBadges in
            // inHomeTeam.
            bindPlayer(teamModel, player, playerEvents, teamType, showBadges, competitionTheme)
        }
    }

    abstract fun bindPlayer(
        player: LineupTeamViewModel,
        lineupPlayerViewModel: FieldPlayerViewModel,
        events: List<MatchEventData?>,
        aboveHalfWay: TeamType,
        inHomeTeam: Boolean,
        competitionTheme: CompetitionTheme
    )
}
