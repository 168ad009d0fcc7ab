/*
 * Immutable snapshot of the poll games home screen: its pages and selected page with index,
 * playback status, flags for hints, controls and winner animation, optional animation ids, theme
 * and poll type.
 */
package com.bradara.feature.pollgames.states

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.pollgames.ui.VideoPlayState
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo

/**
 * Only isExtraTimeVideoFinished has a default, false, so callers may leave it out.
 */
data class PollGamesHomeScreenState(
    val pages: List<PageModel>,
    val currentPage: PageModel?,
    val displaySwipeUpHint: Boolean,
    val shouldShowControls: Boolean,
    val currentPagePlayStatus: VideoPlayState,
    val currentPageIndex: Int,
    val shouldShowWinnerAnimation: Boolean,
    val nomineesCount: Int,
    val winnerLottieAnimationId: Int?,
    val likeLottieAnimationId: Int?,
    val theme: Theme,
    val pollType: PollInfo.Type,
    val isExtraTimeVideoFinished: Boolean = false
)
