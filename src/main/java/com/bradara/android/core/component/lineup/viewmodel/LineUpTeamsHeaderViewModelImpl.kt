/*
 * Exposes header data for the two lineup teams: names, first coach line, optional click actions
 * and logo loaders. Each value is read from the home or away LineupTeamViewModel on demand, with
 * nothing cached.
 */
package com.bradara.android.core.component.lineup.viewmodel

import app.clicks.ClickDispatcher
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.lineup.headerview.LineUpTeamsHeaderViewModel
import com.bradara.android.core.helper.TeamLogoLoader

class LineUpTeamsHeaderViewModelImpl constructor(
    private val homeTeam: LineupTeamViewModel,
    private val awayTeam: LineupTeamViewModel,
    val compact: Boolean,
    private val actionsEnabled: Boolean,
    val competitionId: String
) : LineUpTeamsHeaderViewModel {
    fun homeTeamName(): String? {
        return homeTeam.name()
    }

    fun awayTeamName(): String? {
        return awayTeam.name()
    }

    /**
     * With LineupTeamViewModelImpl, getReserves returns the coach list, so this is the first
     * coach's "role - name" text, or null when the team has no coaches.
     */
    fun homeCoachName(): String? {
        return homeTeam.getReserves().firstOrNull()?.roleAndName
    }

    fun awayCoachName(): String? {
        return awayTeam.getReserves().firstOrNull()?.roleAndName
    }

    fun homeTeamAction(): ClickDispatcher? {
        val coachName = homeTeam.getCoachName()
        // getCoachName is read before the check, so it runs even when actions are disabled; in
        // that case the method returns null and no dispatcher is made.
        return when (actionsEnabled) {
            true -> ClickDispatcher(13, coachName, this)
            false -> null
        }
    }

    fun awayTeamAction(): ClickDispatcher? {
        val coachName = awayTeam.getCoachName()
        return when (actionsEnabled) {
            true -> ClickDispatcher(13, coachName, this)
            false -> null
        }
    }

    fun homeLogoLoader() = TeamLogoLoader.load(homeTeam, competitionId)
    fun awayLogoLoader() = TeamLogoLoader.load(awayTeam, competitionId)
}
