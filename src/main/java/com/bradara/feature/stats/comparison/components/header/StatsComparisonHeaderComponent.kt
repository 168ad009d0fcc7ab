/*
 * Builds the stats comparison header by stacking layers in one Box: a background chosen by the
 * selected tab, the pinned toolbar, and collapsed and expanded views of the two compared items.
 * Both item views share the scaffold state, padding, navigation controller, destination builder
 * and item click callback. Only the expanded view also takes the two competition switchers and the
 * competition selection callback.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
internal fun CollapsingToolbarScope.StatsComparisonHeaderComponent(
    state: CollapsingToolbarScaffoldState,
    toolbarHeight: Dp,
    defaultSelectedTab: Int,
    firstItem: StatsComparisonItemUiModel,
    firstCompetition: CompetitionSwitcherData?,
    secondItem: StatsComparisonItemUiModel,
    secondCompetition: CompetitionSwitcherData?,
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
    shareText: String?,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition) -> String,
    onItemClick: () -> Unit,
    onCompetitionSelected: (StatsComparisonItemPosition, CompetitionSwitcherItem) -> Unit,
) {
    // Top padding equals the toolbar height so item content begins under the toolbar row instead
    // of overlapping it in the shared Box; for example, a 56dp toolbar starts content 56dp down.
    // The other three sides use the theme's content padding.
    val padding = PaddingValues(
        top = toolbarHeight,
        start = UefaTheme.sizes.padding.content,
        end = UefaTheme.sizes.padding.content,
        bottom = UefaTheme.sizes.padding.content
    )

    // IntrinsicSize.Max sizes the Box to the largest maximum intrinsic height among its children,
    // not to the incoming height constraint.
    Box(
        modifier = Modifier.height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        // Emitted first, so it draws beneath every other layer.
        HeaderBackground(defaultSelectedTab)
        HeaderToolbar(toolbarHeight, onBackPressed, onSharePressed, shareText)
        // Later children draw above earlier ones, so both item views sit over the toolbar and
        // background.
        HeaderCollapsedComponent(
            state,
            padding,
            firstItem,
            secondItem,
            navController,
            createNavigationDestination,
            onItemClick
        )
        // The competition switcher data may be null for either side and is passed through
        // unchanged.
        HeaderExpandedComponent(
            state,
            padding,
            firstItem,
            secondItem,
            firstCompetition,
            secondCompetition,
            navController,
            createNavigationDestination,
            onItemClick,
            onCompetitionSelected
        )
    }
}
