/*
 * Builds the player selector as one scrolling list: average options first, separated by dividers,
 * then a collapsible section for each player group with its own inner list. Tapping either kind of
 * row passes the selector's position and the tapped item to the caller's
 * createNavigationDestination and navigates to the returned route. Each group's open state is held
 * in a state value that starts from the group's expanded flag and is updated when the section is
 * toggled.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonAverageSelectionComponent
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonPlayerSelectionComponent
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup

@Composable
fun PlayerSelectorGroupedContent(
    navController: NavController,
    itemPosition: StatsComparisonItemPosition,
    playerGroups: List<PlayerSelectorGroup>,
    averageItems: List<SelectionItem<*>>,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String
) {
    // Pass the screen height (in Dp) as the max height for each player group.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

    // The nested scroll interop connection lets this list share scroll events with an enclosing
    // Android View that supports nested scrolling.
    LazyColumn(
        modifier = Modifier
            .background(
                color = UefaTheme.colors.surface.primary,
                shape = RectangleShape
            )
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // Each average option becomes its own lazy item, so dividers can be added between them as
        // separate items.
        averageItems.forEachIndexed { i, selectionItem ->
            item {
                StatsComparisonAverageSelectionComponent(
                    item = selectionItem.item,
                    isSelected = selectionItem.isSelected
                ) {
                    // The route string comes entirely from the caller, so this screen depends only
                    // on the position and the tapped item, not on a route format.
                    val destination =
                        createNavigationDestination(itemPosition, selectionItem.item)
                    navController.navigate(destination)
                }
            }
            // Dividers go only between options: three options give two dividers, one option gives
            // none, and an empty list gives none while the spacer below is still added.
            if (i != averageItems.lastIndex) {
                item {
                    ListDivider()
                }
            }
        }
        // The spacer is always added, even when there are no average options.
        item {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.smallMedium))
        }
        playerGroups.forEach { group ->
            val isExpanded = mutableStateOf(group.expanded)
            item {
                // The inner LazyColumn sits inside an item of the outer LazyColumn; Compose
                // rejects a vertically scrolling lazy list measured with unbounded height, so the
                // heightIn cap below gives it a finite bound.
                CollapsibleContentWithTitle(
                    title = stringResource(group.title),
                    titleColor = UefaTheme.colors.surface.onPrimary,
                    initiallyExpanded = isExpanded.value,
                    openStateChanged = { isExpanded.value = it },
                ) {
                    // Use heightIn with maxHeight to cap this inner LazyColumn at the screen height.
                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                PaddingValues(
                                    start = UefaTheme.sizes.spacing.medium,
                                    top = 10.dp,
                                    end = UefaTheme.sizes.spacing.medium,
                                    bottom = 10.dp
                                )
                            )
                            .heightIn(max = screenHeight.dp)
                    ) {
                        // Every entry in group.players must hold a Player item, because the cast
                        // below throws otherwise.
                        items(group.players) { selection ->
                            val playerItem = selection.item as StatsComparisonItemUiModel.TypePlayer.Player
                            StatsComparisonPlayerSelectionComponent(
                                item = playerItem,
                                isSelected = selection.isSelected
                            ) {
                                // This uses the same destination callback as the average rows, so
                                // both kinds of selection lead to routes built the same way.
                                val destination =
                                    createNavigationDestination(itemPosition, selection.item)
                                navController.navigate(destination)
                            }
                        }
                    }
                }
            }
        }
    }
}
