/*
 * Bundles what the comparison home screen shows: a drawable resource id for the header background,
 * an optional share URL and, for each of the two header slots, an item model with optional
 * competition switcher data.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import androidx.annotation.DrawableRes
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The comparison result is a StateFlow whose value may be null, so observers get later updates;
 * shouldOpenInitialSelection is a plain flag fixed when the model is built.
 */
data class StatsComparisonHomeScreenDataModel(
    @DrawableRes val headerBackgroundResId: Int,
    val shareUrl: String?,
    val headerFirstSlotItemModel: StatsComparisonItemUiModel,
    val headerFirstSlotCompetitionSwitcherData: CompetitionSwitcherData?,
    val headerSecondSlotItemModel: StatsComparisonItemUiModel,
    val headerSecondSlotCompetitionSwitcherData: CompetitionSwitcherData?,
    val statsComparisonData: StateFlow<StatsComparisonDataResult?>,
    val shouldOpenInitialSelection: Boolean,
)
