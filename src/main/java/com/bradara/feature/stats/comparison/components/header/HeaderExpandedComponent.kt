/*
 * Draws the expanded stats comparison header inside a collapsing toolbar: a row of two tappable
 * item slots above a row of two competition selectors, one column per compared item. The whole
 * column fades with the toolbar's progress. A slot tap reports through onItemClick and then
 * navigates to a route built for that slot's position. A selector choice goes to
 * onCompetitionSelected together with its position.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
fun CollapsingToolbarScope.HeaderExpandedComponent(
    state: CollapsingToolbarScaffoldState,
    padding: PaddingValues,
    firstItem: StatsComparisonItemUiModel,
    secondItem: StatsComparisonItemUiModel,
    firstCompetitions: CompetitionSwitcherData?,
    secondCompetitions: CompetitionSwitcherData?,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition) -> String,
    onItemClick: () -> Unit,
    onCompetitionSelected: (StatsComparisonItemPosition, CompetitionSwitcherItem) -> Unit
) {
    // Progress is used directly as opacity, so at 0 the header is fully transparent and at 1 fully
    // opaque.
    val alpha = state.toolbarState.progress

    // The scope, this modifier chain and both alignments go to
    // FantasyUtils.applyCollapsingPadding, and the modifier it returns is what the column uses.
    Column(
        modifier = FantasyUtils
            .applyCollapsingPadding(
                this,
                Modifier
                    .statusBarsPadding()
                    .alpha(alpha)
                    .padding(padding),
                Alignment.BottomCenter,
                Alignment.TopCenter
            )
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest slot, so both slots can share one
        // height.
        Row(
            Modifier.height(IntrinsicSize.Max)
        ) {
            // weight(1f, true) gives each slot half of the width left after the spacer and makes
            // it fill that half.
            HeaderSlotComponent(
                Modifier
                    .weight(1f, true)
                    .clickable {
                        // The callback runs before navigate, so its work happens before this
                        // slot's route is requested.
                        onItemClick()
                        navController.navigate(
                            createNavigationDestination(StatsComparisonItemPosition.FIRST)
                        )
                    },
                firstItem
            )

            Spacer(Modifier.width(UefaTheme.sizes.spacing.gap))

            HeaderSlotComponent(
                Modifier
                    .weight(1f, true)
                    .clickable {
                        onItemClick()
                        navController.navigate(
                            createNavigationDestination(StatsComparisonItemPosition.SECOND)
                        )
                    },
                secondItem
            )
        }

        Spacer(Modifier.height(UefaTheme.sizes.spacing.gap))

        // Each selector is enabled only if its item is selectable or detailed and its competition
        // list does not hold exactly one entry. A null list compares as not equal to 1, so it
        // never disables on its own: null competitions with isDetailed true gives enabled, while a
        // one-entry list stays disabled even for a selectable item.
        Row(
            Modifier.height(IntrinsicSize.Max)
        ) {
            // A single competition leaves nothing to switch to.
            val firstEnabled = !(firstCompetitions?.items?.size == 1) && (firstItem.isSelectable || firstItem.isDetailed)

            HeaderCompetitionSelectorComponent(
                Modifier.weight(1f, true),
                StatsComparisonItemPosition.FIRST,
                firstCompetitions,
                firstEnabled,
                onCompetitionSelected
            )

            Spacer(Modifier.width(UefaTheme.sizes.spacing.gap))

            // The second side uses the same rule but is evaluated on its own, so one side can be
            // disabled while the other is enabled.
            val secondEnabled = !(secondCompetitions?.items?.size == 1) && (secondItem.isSelectable || secondItem.isDetailed)

            // Both selectors share onCompetitionSelected, so the position argument tells the
            // caller which side changed.
            HeaderCompetitionSelectorComponent(
                Modifier.weight(1f, true),
                StatsComparisonItemPosition.SECOND,
                secondCompetitions,
                secondEnabled,
                onCompetitionSelected
            )
        }
    }
}
