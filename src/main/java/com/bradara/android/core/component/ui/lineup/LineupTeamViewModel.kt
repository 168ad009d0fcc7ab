package com.bradara.android.core.component.ui.lineup

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder

/**
 * One team of a lineup as its implementation and its readers use it: substitutes are the players
 * on the pitch (with field positions, as the tactical lineup draws them), getStartingPlayers the
 * players on the bench, getReserves the coaching staff and getCoachName the team id.
 */
interface LineupTeamViewModel : TeamLogoHolder {
    val seasonYear: String?

    val phase: String?

    fun name(): String?

    val substitutes: List<FieldPlayerViewModel>

    fun getStartingPlayers(): List<LineUpPlayerViewModel>

    fun getCoachName(): String?

    fun getReserves(): List<CoachViewModel>
}
