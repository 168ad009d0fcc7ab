/*
 * Shows each selectable player in one scrolling column and navigates when a row is tapped, to a
 * route the caller builds from this screen's position and the tapped item. A shared selection
 * component renders each row and shows whether the item is already selected.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonPlayerSelectionComponent
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem

@Composable
fun PlayerSelectorPlainListContent(
    navController: NavController,
    itemPosition: StatsComparisonItemPosition,
    players: List<SelectionItem<*>>,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String
) {
    val defaultPadding = UefaTheme.sizes.spacing.contentHorizontal
    // Vertical padding in dp, converted at use; horizontal padding comes from the theme.
    val padding = 10f
    // Remembered so the scroll position persists across recompositions.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.padding(
            PaddingValues(
                start = defaultPadding,
                top = padding.dp,
                end = defaultPadding,
                bottom = padding.dp
            )
        ),
        state = listState
    ) {
        items(players.size) { index ->
            val item = players[index]
            // The cast requires every entry to hold a player model; any other type throws
            // ClassCastException when its row is composed.
            val player = item.item as StatsComparisonItemUiModel.TypePlayer.Player

            StatsComparisonPlayerSelectionComponent(
                item = player,
                isSelected = item.isSelected
            ) {
                // The uncast item is passed, since the route builder takes the general model type.
                navController.navigate(
                    createNavigationDestination(
                        itemPosition,
                        item.item
                    )
                )
            }
        }
    }
}
