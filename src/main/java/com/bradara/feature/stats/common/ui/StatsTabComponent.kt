package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsTabData

/**
 * The six onCardClick arguments are, in order: tabId, cardId, unresolved card title, statKey,
 * season, phase. Most are Strings, so swapping two compiles silently.
 */
@Composable
fun StatsTabComponent(
    competitionId: String,
    model: StatsTabData,
    lazyListState: LazyListState,
    onCardClick: (String, String, Any, String, String, String) -> Unit,
    onSelectionChanged: (String, List<*>) -> Unit = { _, _ -> },
    onStatsTypeClick: (String) -> Unit = {},
    onScroll: (State<Int>) -> Unit
) {
    // Scroll position lives in the caller's lazyListState, so it survives as long as the caller
    // keeps that state.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.background.primary),
        state = lazyListState
    ) {
        // Every carousel, even an empty one, becomes one list item, so item indices match
        // model.carousels.
        items(model.carousels) { carousel ->
            // Carousels without cards are not shown
            if (carousel.cards.isNotEmpty()) {
                // isLoading comes from the whole tab, so every carousel shows the same loading
                // state.
                StatsCarouselComponent(
                    title = carousel.title.resolveComposable(),
                    statsType = carousel.type,
                    isLoading = model.isLoading,
                    onTypeClick = { carousel.onTypeSelected(carousel.type) },
                    content = {
                        carousel.cards.forEachIndexed { index, card ->
                            item(key = index) {
                                // The card title is passed raw (not via asString()), which is why
                                // that callback parameter is Any.
                                StatsCardComponent(
                                    title = card.title.resolveComposable(),
                                    competitionId = competitionId,
                                    entries = card.items,
                                    onClick = {
                                        onCardClick(
                                            model.tabId,
                                            card.cardId,
                                            card.title,
                                            card.category.statsKey,
                                            model.season,
                                            model.phase
                                        )
                                    },
                                    onSelectionChanged = onSelectionChanged,
                                    onStatsTypeClick = onStatsTypeClick
                                )
                            }
                        }
                    },
                    id = carousel.id,
                    onScroll = onScroll
                )
            }
        }
    }
}
