package com.bradara.android.core.component.ui.compose.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * A row of [tabCount] tabs that scrolls sideways. [tab] draws the tab at an index, told whether it
 * is the selected one; a tap on a tab hands its index to [onTabClick]. The row scrolls to bring
 * the selected tab into view when the selection changes.
 */
@Composable
fun ScrollableTabRowComponent(
    modifier: Modifier,
    listState: LazyListState,
    selectedTabIndex: Int,
    tabCount: Int,
    onTabClick: (Int) -> Unit,
    tab: @Composable (index: Int, selected: Boolean) -> Unit,
) {
    LaunchedEffect(selectedTabIndex) {
        if (selectedTabIndex in 0 until tabCount) {
            listState.animateScrollToItem(selectedTabIndex)
        }
    }
    LazyRow(modifier = modifier, state = listState) {
        items(tabCount) { index ->
            Box(modifier = Modifier.clickable { onTabClick(index) }) {
                tab(index, index == selectedTabIndex)
            }
        }
    }
}
