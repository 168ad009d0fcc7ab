/*
 * Renders a stats tab as a lazily scrolling column of carousels, each filled with stats cards
 * built from the tab's StatsTabData. Card clicks call onShowDetailedClick with the tab model's
 * competition and season plus the card's type and category. Player item clicks call
 * onPlayerItemClick with the competitionId parameter, not model.competitionId. Team selections and
 * carousel scroll events pass straight through, and scroll events carry the carousel's
 * contentDescription as the tracking action.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsTabData

/**
 * The six onShowDetailedClick arguments are, in order: card title, competition, season, stats
 * type, category and a url (none here). Several are Strings, so swapping two compiles silently.
 */
@Composable
fun StatsTabComponent(
    competitionId: String,
    model: StatsTabData,
    lazyListState: LazyListState,
    onShowDetailedClick: (title: String?, competitionId: String?, seasonId: String?, type: Stats.Type?, category: RSStatsHubConfig.Category?, url: String?) -> Unit,
    onPlayerItemClick: (competitionId: String, playerId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onScroll: (trackingAction: String) -> Unit
) {
    // The caller owns lazyListState, so it can read or restore the tab's scroll position across
    // recompositions.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.background.primary),
        state = lazyListState
    ) {
        // No key is given, so rows are tracked by position. A carousel with no cards still takes a
        // list slot but draws nothing, so indexes stay aligned with model.carousels.
        items(model.carousels) { carousel ->
            // Carousels without cards are not shown
            if (carousel.cards.isNotEmpty()) {
                // "View all" comes from the whole tab, so every carousel of a tab with extended
                // stats shows it.
                StatsCarouselComponent(
                    title = carousel.title.resolveComposable(),
                    statsType = carousel.type,
                    showViewAll = model.hasExtendedStats,
                    onViewAll = { carousel.onTypeSelected(carousel.type) },
                    cards = {
                        carousel.cards.forEachIndexed { index, card ->
                            item(key = index) {
                                // The card title is passed as shown on the card.
                                val title = card.title.resolveComposable()
                                // Cards are keyed by their index in the carousel, which is unique
                                // within it. If the card order changes, remembered card state
                                // stays with the position rather than the card. onItemClick drops
                                // its second argument and adds the competitionId parameter before
                                // forwarding the player id.
                                StatsCardComponent(
                                    title = title,
                                    competitionId = competitionId,
                                    items = card.items,
                                    onCardClick = {
                                        onShowDetailedClick(
                                            title,
                                            model.competitionId,
                                            model.season,
                                            card.type,
                                            card.category,
                                            null
                                        )
                                    },
                                    onItemClick = { playerId, _ -> onPlayerItemClick(competitionId, playerId) },
                                    onSelect = onTeamItemClick
                                )
                            }
                        }
                    },
                    trackingAction = carousel.contentDescription,
                    onScroll = onScroll
                )
            }
        }
    }
}
