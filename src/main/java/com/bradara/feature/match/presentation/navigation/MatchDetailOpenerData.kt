package com.bradara.feature.match.presentation.navigation

import android.os.Parcelable
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import kotlinx.parcelize.Parcelize

/**
 * What the match detail screen is opened with: the match, its competition and season, whether to
 * go straight to the lineups, the tab to show (resetTab drops a tab chosen before) and the
 * competition phase that themes the screen; isTopLevel opens it as a top-level screen.
 */
@Parcelize
data class MatchDetailOpenerData(
    val matchId: String,
    val competitionId: String,
    val seasonId: Int,
    val goToLineUps: Boolean = false,
    val tab: TabUiModel.Tab? = null,
    val resetTab: Boolean = false,
    val competitionPhase: ThemeCompetitionPhase? = null,
    val isTopLevel: Boolean = false,
) : Parcelable
