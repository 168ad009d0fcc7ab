/*
 * Immutable screen state for the goal celebration debug screen: the chosen competition, the option
 * lists, and the teams, scoring team, player and scores picked so far.
 */
package com.bradara.ucl.ui.debug.goalcelebration

import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * Only selectedCompetition is non-null; every other field may be null until it is loaded or
 * picked.
 */
data class GoalCelebrationDebugComposeState(
    val selectedCompetition: CompetitionSelectorData,
    val competitionsList: List<CompetitionSelectorData>?,
    val teamsList: List<TeamDataModel>?,
    val playersList: List<PlayerSelectorData>?,
    val selectedHomeTeam: TeamDataModel?,
    val selectedAwayTeam: TeamDataModel?,
    val selectedScoringTeamId: String?,
    val selectedPlayer: PlayerSelectorData?,
    val selectedHomeTeamScore: Int?,
    val selectedAwayTeamScore: Int?
)
