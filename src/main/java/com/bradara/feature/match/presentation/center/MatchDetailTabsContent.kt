/*
 * Draws the match detail tab row inside the collapsing toolbar, centred through collapsing
 * padding. The highlighted tab comes from the shared selectedTabIndex state, and taps are reported
 * back as indices into tabs.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import me.onebone.toolbar.CollapsingToolbarScope

internal class MatchDetailTabsContent(
    val tabs: List<TabUiModel>,
    val onTabSelected: (Int) -> Unit,
    private val selectedTabIndex: State<Int>,
) : @Composable (CollapsingToolbarScope) -> Unit {

    @Composable
    override fun invoke(scope: CollapsingToolbarScope) {
        // The tab list is recomputed only when tabs changes, not on every recomposition.
        val tabTitles = remember(tabs) {
            tabs.map { tabUiModel -> tabUiModel.tab }
        }

        val modifier = FantasyUtils.applyCollapsingPadding(
            scope,
            Modifier.fillMaxSize(1f),
            Alignment.Center,
            Alignment.Center,
        )

        // A tapped tab is turned back into its position with indexOf: with titles A, B and C,
        // tapping C reports 2, and a tab missing from the titles would report -1.
        MatchDetailTabRow(
            modifier = modifier,
            titles = tabTitles,
            selectedTabIndex = selectedTabIndex.value,
            onTabSelected = remember(onTabSelected, tabTitles) {
                { tab: TabUiModel.Tab ->
                    onTabSelected(tabTitles.indexOf(tab))
                }
            }
        )
    }
}
