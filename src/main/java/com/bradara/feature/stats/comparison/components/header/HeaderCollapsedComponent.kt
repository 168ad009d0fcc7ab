/*
 * Builds the compact header row shown when the stats comparison toolbar collapses, with one mini
 * slot for each compared item. Its opacity is tied to the toolbar's collapse progress, so it
 * becomes visible only as the expanded header folds away. Tapping a slot first runs the shared
 * onItemClick callback, then navigates to the route that createNavigationDestination builds for
 * that slot's position.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Extends CollapsingToolbarScope so the row can be placed and padded by the toolbar through
 * FantasyUtils.applyCollapsingPadding. The row also reads the scaffold state's progress directly.
 */
@Composable
fun CollapsingToolbarScope.HeaderCollapsedComponent(
    state: CollapsingToolbarScaffoldState,
    padding: PaddingValues,
    firstItem: StatsComparisonItemUiModel,
    secondItem: StatsComparisonItemUiModel,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition) -> String,
    onItemClick: () -> Unit
) {
    // Fades in as the toolbar collapses
    val miniCollapsedModifier = FantasyUtils.applyCollapsingPadding(
        this,
        Modifier
            .statusBarsPadding()
            .alpha(1f - state.toolbarState.progress)
            .padding(padding),
        Alignment.TopCenter,
        Alignment.BottomCenter
    )

    // The two slots share the width equally through weight(1f). Because the arrangement is Start,
    // any spare width sits after the second slot.
    Row(
        modifier = miniCollapsedModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click handler calls onItemClick before navigate, so the caller's work runs before
        // the route changes. The same position value drives both the route and the slot's
        // rendering.
        HeaderSlotMiniComponent(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = {
                    onItemClick()
                    navController.navigate(createNavigationDestination(StatsComparisonItemPosition.FIRST))
                }),
            model = firstItem,
            position = StatsComparisonItemPosition.FIRST
        )

        // A fixed theme gap separates the slots, and their weights split the remaining width.
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))

        // This slot matches the first one but uses SECOND as the position for both the route and
        // the model shown.
        HeaderSlotMiniComponent(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = {
                    onItemClick()
                    navController.navigate(createNavigationDestination(StatsComparisonItemPosition.SECOND))
                }),
            model = secondItem,
            position = StatsComparisonItemPosition.SECOND
        )
    }
}
