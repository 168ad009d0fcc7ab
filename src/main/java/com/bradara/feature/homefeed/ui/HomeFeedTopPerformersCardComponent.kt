package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.ui.TopPerformersCardComponent

/**
 * Every callback is forwarded unchanged, so the caller's lambdas must follow
 * TopPerformersCardComponent's argument order: player taps as its filter change, team taps as its
 * page selection.
 */
@Composable
fun HomeFeedTopPerformersCardComponent(
    modifier: Modifier = Modifier,
    model: TopPerformersCardUiModel,
    onPlayerItemClick: (String, List<Any>) -> Unit,
    onTeamItemClick: (String) -> Unit,
    onScroll: (String) -> Unit,
    onCardClicked: (String, Stats.Type, RSStatsHubConfig.Category, StatsCardData, String, String) -> Unit,
    onViewAllClicked: (String, Stats.Type) -> Unit,
) {
    TopPerformersCardComponent(
        modifier = modifier,
        model = model.cardModel,
        competitionLabel = model.competitionLabel,
        onFilterChanged = onPlayerItemClick,
        onPageSelected = onTeamItemClick,
        onScroll = onScroll,
        onCardClick = onCardClicked,
        onViewAllClicked = onViewAllClicked,
    )
}
