/*
 * Chooses between a scrollable and a fixed Material tab row by tab count. Both get a transparent
 * background, no divider, and the same Indicator placed over the selected tab. tabRowDivider is
 * exposed separately for callers.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val tabRowDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(color = Theme.colors.neutral.ui02)
}

@Composable
fun TabRow(
    itemCount: Int,
    currentIndex: Int,
    tabs: @Composable () -> Unit,
) {
    // Looks up the selected tab's position in the list, so currentIndex must fall within the tabs
    // actually emitted or the lookup throws. itemCount is not checked against that number.
    val indicator: @Composable (List<TabPosition>) -> Unit = {
        Indicator(Modifier.tabIndicatorOffset(it[currentIndex]))
    }
    // For example, five tabs scroll horizontally with 8dp edge padding, while four or fewer share
    // the row width equally.
    if (itemCount > 4) {
        ScrollableTabRow(
            selectedTabIndex = currentIndex,
            backgroundColor = Color.Transparent,
            edgePadding = 8.dp,
            indicator = {
                indicator(it)
            },
            divider = {},
            tabs = {
                tabs()
            },
        )
    } else {
        TabRow(
            selectedTabIndex = currentIndex,
            backgroundColor = Color.Transparent,
            indicator = {
                indicator(it)
            },
            divider = {},
            tabs = {
                tabs()
            },
        )
    }
}
