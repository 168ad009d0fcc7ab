package com.bradara.feature.stats.comparison.presentation.screen.home

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel

/**
 * The state of the comparison cards: Success(null) while no cards are built yet.
 */
typealias StatsComparisonDataResult = UIState<List<StatsCollapsibleCardViewModel>?>
