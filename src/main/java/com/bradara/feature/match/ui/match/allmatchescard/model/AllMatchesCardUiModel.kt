package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

/**
 * The all matches card of a round: one page a day, opened on the day nearest today
 * (selectedPage starts at todayIndex and follows the pager). The draw button opens the matches and
 * draws screen under drawTitle.
 */
data class AllMatchesCardUiModel(
    val roundTitle: String,
    val pages: List<AllMatchesPage>,
    val todayIndex: Int,
    val navigateToDrawButtonClick: () -> Unit,
    val drawTitle: String?,
    val competitionId: String?,
    val seasonId: String,
    val competitionPhaseTheme: ThemeCompetitionPhase?,
    val roundId: String?,
    val roundName: String?,
    val selectedPage: Int = todayIndex,
)
