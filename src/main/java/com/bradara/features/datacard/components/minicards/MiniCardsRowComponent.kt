/*
 * Lays out a horizontal group of mini cards and hands each model to the composable for its
 * concrete type. MiniCardsGroupComponent picks the layout by count: two or fewer cards go in a
 * fixed Row, and more go in a scrollable LazyRow. Both layouts draw every card through Card, pass
 * it the same onClick callback, and take their spacing from the theme's cardGap and edgeGap.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun Card(
    modifier: Modifier,
    data: MiniCardUiModel,
    onClick: (MiniCardUiModel) -> Unit,
) {
    // Branches on the model's runtime subtype; a subtype not listed here falls to the else branch
    // and draws nothing.
    when (data) {
        is MiniCardWithImageUiModel -> {
            MiniCardWithImageComponent(
                modifier = modifier,
                model = data,
                onClick = onClick
            )
        }
        is StandingsMiniCardUiModel -> {
            StandingsMiniCardComponent(
                modifier = modifier,
                model = data,
                onClick = onClick
            )
        }
        is H2HMiniCardUiModel -> {
            HeadToHeadMiniCardComponent(
                modifier = modifier,
                model = data,
                onClick = onClick
            )
        }
        is InjuriesMiniCardUiModel -> {
            InjuriesMiniCardComponent(
                modifier = modifier,
                model = data,
                onClick = onClick
            )
        }
        is ArticleVideoMiniCardUiModel -> {
            ArticleVideoMiniCard(
                modifier = modifier,
                model = data,
                onClick = onClick
            )
        }
        is FormGuideMiniCardUiModel -> {
            FormGuideMiniCardComponent(
                modifier = modifier,
                model = data,
                onClick = onClick
            )
        }
        else -> {
            // not supported
        }
    }
}

@Composable
fun CenteredRowContent(
    modifier: Modifier = Modifier,
    miniCards: List<MiniCardUiModel>,
    onClick: (MiniCardUiModel) -> Unit,
) {
    val spacingBetweenCards = UefaTheme.sizes.spacing.cardGap
    // Cards are centered only when there are at least two; a single card sits at the start edge,
    // inside the edgeGap padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.edgeGap),
        horizontalArrangement =
            if (miniCards.size > 1) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first card gets end padding, so with two cards the cardGap sits between them
        // and the pair is centered as one block.
        miniCards.forEachIndexed { i, it ->
            Card(
                modifier = remember { Modifier.padding(end = if (i == 0) spacingBetweenCards else 0.dp) },
                data = it,
                onClick = onClick
            )
        }
    }
}

@Composable
fun LazyRowContent(
    modifier: Modifier = Modifier,
    miniCards: List<MiniCardUiModel>,
    onClick: (MiniCardUiModel) -> Unit,
) {
    val spacingBetweenCardsAndEdges = UefaTheme.sizes.spacing.edgeGap
    // spacedBy puts cardGap only between items, so the edgeGap at each end is added as padding on
    // the first and last items, which lets that outer gap scroll with the cards.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = UefaTheme.sizes.spacing.cardGap,
        )
    ) {
        itemsIndexed(miniCards) { i, it ->
            Card(
                modifier = remember(i, miniCards.size, spacingBetweenCardsAndEdges) {
                    Modifier.padding(
                        end = if (i == miniCards.size - 1) spacingBetweenCardsAndEdges else 0.dp,
                        start = if (i == 0) spacingBetweenCardsAndEdges else 0.dp
                    )
                },
                data = it,
                onClick = onClick
            )
        }
    }
}

@Composable
fun MiniCardsGroupComponent(
    modifier: Modifier = Modifier,
    models: List<MiniCardUiModel>,
    onClick: (MiniCardUiModel) -> Unit,
) {
    // Two models go to the centered Row and three go to LazyRow; an empty list gives an empty Row.
    if (models.size <= 2)
        CenteredRowContent(
            modifier = modifier,
            miniCards = models,
            onClick = onClick
        )
    else
        LazyRowContent(
            modifier = modifier,
            miniCards = models,
            onClick = onClick
        )
}
