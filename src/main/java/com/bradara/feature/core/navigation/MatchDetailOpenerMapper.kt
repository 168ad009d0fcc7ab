/*
 * Maps a wrapped match into MatchDetailOpenerData, copying its ids and season and passing the
 * caller's tab choices through unchanged.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.center.models.TabUiModel

/**
 * The phase name is null when the round or its phase is missing, and
 * ThemeCompetitionPhase.fromName then decides the result.
 */
fun MatchWrapper.toMatchDetailOpenerData(
    goToLineUps: Boolean,
    tab: TabUiModel.Tab? = null,
    resetTab: Boolean = false,
): MatchDetailOpenerData = MatchDetailOpenerData(
    matchId = match.id,
    competitionId = match.competitionId,
    seasonId = match.seasonYear,
    goToLineUps = goToLineUps,
    tab = tab,
    resetTab = resetTab,
    competitionPhase = ThemeCompetitionPhase.fromName(match.round?.phase?.name),
)
