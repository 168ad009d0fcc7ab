package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiState

/**
 * What the match detail screen shows: the match with its score strip, status lines and live
 * penalties, and the stats of its players; [showLoader] until the match is loaded.
 */
data class MatchDetailUiState(
    val match: Match? = null,
    val matchStatusStrip: String? = null,
    val scoreStrip: ScoreStrip = ScoreStrip.UpComing(""),
    val penaltyLiveScoring: LivePenalties? = null,
    val matchPenaltyScoreStrip: String? = null,
    val timeString: String = "",
    val matchStats: List<MatchStatsUiModel> = emptyList(),
    val showLoader: Boolean = true
) : UiState
