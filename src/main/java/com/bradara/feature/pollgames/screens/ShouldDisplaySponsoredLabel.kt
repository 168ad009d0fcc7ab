/*
 * Builds a lambda that checks whether the page at the current index has a sponsor. It reads the
 * index on each call, and an out-of-range index gives false.
 */
package com.bradara.feature.pollgames.screens

import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.PageModel

private fun ShouldDisplaySponsoredLabel(
    pages: List<PageModel>,
    screenState: PollGamesHomeScreenState,
) = { pages.getOrNull(screenState.currentPageIndex)?.pollInfo?.sponsor != null }
