/*
 * Returns the position of the first tab whose tab equals selectedTab, or -1 if none does; for
 * example, tabs A, B with B selected give 1.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.feature.match.ui.match.center.models.TabUiModel.Tab

internal class SelectedTabIndex(
    private val tabs: List<TabUiModel>,
    private val selectedTab: Tab,
) : () -> Int {
    override fun invoke(): Int {
        return tabs.indexOfFirst { tabUiModel -> tabUiModel.tab == selectedTab }
    }
}
