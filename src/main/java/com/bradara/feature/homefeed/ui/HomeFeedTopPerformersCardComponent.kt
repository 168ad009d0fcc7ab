package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.stats.common.ui.TopPerformersCardComponent

/**
 * Every callback is forwarded unchanged, so the caller's lambdas must follow
 * TopPerformersCardComponent's argument order. Same-typed String parameters mean a mismatched
 * order still compiles.
 */
@Composable
fun HomeFeedTopPerformersCardComponent(
    modifier: Modifier = Modifier,
    model: TopPerformersCardUiModel,
    onPlayerItemClick: (String, String) -> Unit,
    onTeamItemClick: (String) -> Unit,
    onScroll: (Int) -> Unit,
    onCardClicked: (String, String, String, String, String, String) -> Unit,
    onViewAllClicked: (String, String) -> Unit,
) {
    TopPerformersCardComponent(
        modifier = modifier,
        cardModel = model.cardModel,
        competitionLabel = model.competitionLabel,
        onPlayerItemClick = onPlayerItemClick,
        onTeamItemClick = onTeamItemClick,
        onScroll = onScroll,
        onCardClicked = onCardClicked,
        onViewAllClicked = onViewAllClicked,
    )
}
