/*
 * Draws one selectable tab per label, marking the tab whose position equals the selected index and
 * reporting clicks back by position. Selection is kept by the caller: clicking calls the callback
 * with that index, and the row only shows selection when the caller passes that index back in.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun MatchDetailTabRowItems(
    tabs: List<ComposeStringBuilder>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier,
) {
    // The given modifier goes to each label, not to the Tab itself. MatchDetailTabLabel is built
    // and then invoked to emit the label's content.
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = { onTabSelected(index) },
            selectedContentColor = UefaTheme.colors.tabSelected,
            unselectedContentColor = UefaTheme.colors.tabUnselected,
            text = {
                MatchDetailTabLabel(
                    modifier = modifier,
                    label = tab,
                    tabIndex = index,
                    selectedIndex = selectedTabIndex,
                )()
            }
        )
    }
}
