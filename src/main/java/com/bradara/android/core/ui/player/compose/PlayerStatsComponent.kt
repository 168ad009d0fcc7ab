/*
 * Renders grouped player statistics as a lazily built list. Each PlayerStatisticsGroup becomes a
 * collapsible section titled from its string resource and opened according to its expanded flag,
 * with one label-value row per statistic. One final item follows the groups and holds the ranking
 * card, whose call-to-action runs the caller's callback. Groups appear in the order given, and an
 * empty list still shows the card.
 */
package com.bradara.android.core.ui.player.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.R
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.informativecard.InformativeCardComponent
import com.bradara.android.core.component.ui.compose.informativecard.InformativeCardData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowComponent
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.android.core.ui.player.PlayerStatisticsGroup
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The player's statistics, one collapsible section per group, followed by a card leading to the
 * player ranking; [showInformativeCardBottomPadding] leaves space below the card.
 */
@Composable
fun PlayerStatsComponent(
    playerStats: List<PlayerStatisticsGroup>,
    onClickInformativeCardCta: () -> Unit,
    showInformativeCardBottomPadding: Boolean,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each group is a single lazy item, so all rows of a group are composed together inside
        // that item rather than as separate list items.
        items(playerStats) { group ->
            CollapsibleContentWithTitle(
                title = stringResource(group.titleResId),
                initiallyExpanded = group.expanded,
            ) {
                group.statistics.forEach { statistic ->
                    // Whole values show without decimals: 12.0 shows as 12, 1.5 stays 1.5.
                    val value = statistic.value
                    // The label falls back to the enum constant name of the statistic's type when
                    // there is no translation.
                    SingleDataRowComponent(
                        Modifier.padding(
                            horizontal = UefaTheme.sizes.spacing.medium,
                            vertical = UefaTheme.sizes.spacing.small,
                        ),
                        SingleDataRowData(
                            text = statistic.translation ?: statistic.type.name,
                            rightText = if (value % 1f == 0f) value.toInt().toString() else value.toString(),
                            textAlignment = TextAlign.Start,
                        ),
                    )
                }
            }
        }
        // This item is declared after every group item, so the card always sits at the end of the
        // list and scrolls with the stats.
        item {
            // The bottom padding is large when requested and zero otherwise; the other three sides
            // always use medium spacing.
            Box(
                Modifier.padding(
                    start = UefaTheme.sizes.spacing.medium,
                    end = UefaTheme.sizes.spacing.medium,
                    top = UefaTheme.sizes.spacing.medium,
                    bottom = if (showInformativeCardBottomPadding) UefaTheme.sizes.spacing.large else 0.dp,
                ),
            ) {
                // The title, CTA text and image are fixed resources; only the click action comes
                // from the caller.
                InformativeCardComponent(
                    InformativeCardData(
                        title = ComposeStringBuilder(R.string.player_ranking_title),
                        ctaText = ComposeStringBuilder(R.string.player_ranking_card_view_all_players),
                        rightImageResId = R.drawable.ic_player_ranking_menu,
                        onCtaClick = onClickInformativeCardCta,
                    ),
                )
            }
        }
    }
}
