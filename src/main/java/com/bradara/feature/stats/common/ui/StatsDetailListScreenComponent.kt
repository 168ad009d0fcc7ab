/*
 * Shows a stats list chosen by UI state: a loading spinner, a scrollable list of stats cards on
 * success, or an error view for any other state. On success the payload is read as a list of stats
 * card items, and each item is drawn by StatsItemComponent, which gets the competition id and both
 * click callbacks as passed in.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData

@Composable
fun PlayerStatsDetailListScreenComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UefaTheme.colors.background.screen,
    competitionId: String,
    state: UIState<*>,
    onPlayerClick: (String, List<PlayerDetailParams>) -> Unit = { _, _ -> },
    onItemClick: (String) -> Unit = {},
) {
    when (state) {
        UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Success<*> -> {
            // The cast is unchecked because the state is star-projected; when the data is null,
            // the let block is skipped and nothing is drawn, not even the error view.
            @Suppress("UNCHECKED_CAST")
            (state.data as List<StatsCardItemData>?)?.let { data ->
                LazyColumn(
                    modifier = modifier
                        .fillMaxHeight()
                        .wrapContentHeight()
                        .background(backgroundColor)
                ) {
                    // The index is ignored, and a faint divider follows every item, including the
                    // last one.
                    itemsIndexed(data) { _, item ->
                        StatsItemComponent(item, competitionId, onPlayerClick, onItemClick)
                        Divider(
                            modifier = Modifier.padding(horizontal = UefaTheme.sizes.padding.horizontal),
                            color = UefaTheme.colors.content.divider.copy(alpha = 0.1f),
                            thickness = 1.dp
                        )
                    }
                }
            }
        }

        else -> {
            // Every state that is neither Loading nor Success ends up here.
            ErrorStatusComponent()
        }
    }
}
