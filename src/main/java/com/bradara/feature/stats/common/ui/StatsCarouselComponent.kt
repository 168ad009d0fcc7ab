/*
 * Renders a titled horizontal carousel of stat cards, with an optional view-all action in the
 * header row. The header text takes the remaining width, and the action passes statsType back to
 * onViewAll. The card row sits inside a key block on title and cards, so either changing resets
 * the scroll position and restarts scroll tracking, which reports trackingAction through onScroll.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.Stats
import com.bradara.uel.R

/**
 * The modifier and background color apply only to the outer column. The cards lambda runs inside
 * the LazyRow, so it must add its cards as LazyListScope items.
 */
@Composable
fun StatsCarouselComponent(
    modifier: Modifier = Modifier,
    title: String,
    statsType: Stats.Type,
    showViewAll: Boolean,
    color: Color = UefaTheme.colors.background.primary,
    onViewAll: (Stats.Type) -> Unit = {},
    cards: LazyListScope.() -> Unit,
    trackingAction: String,
    onScroll: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UefaTheme.sizes.spacing.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.sectionTitle
            )
            if (showViewAll) {
                CTAComponent(
                    modifier = Modifier.wrapContentWidth(),
                    ctaText = stringResource(id = R.string.stats_hub_view_all),
                    onClick = {
                        onViewAll(statsType)
                    }
                )
            }
        }
        // A new title, or a cards value not equal to the previous one, drops the remembered list
        // state, so the carousel starts again at its first card.
        key(title, cards) {
            val listState = rememberLazyListState()
            // Reports the tracking action each time a scroll of the carousel starts.
            LaunchedEffect(listState) {
                // snapshotFlow emits only when the value changes, so one true arrives per scroll
                // and the false at its end is ignored. The effect keeps the onScroll and
                // trackingAction values it started with until the key block is recreated.
                snapshotFlow { listState.isScrollInProgress }.collect {
                    if (it) {
                        onScroll(trackingAction)
                    }
                }
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.itemSpacing),
            ) { cards() }
            // This spacer is inside the key block, so it is laid out below the card row.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.bottomSpacing))
        }
    }
}
