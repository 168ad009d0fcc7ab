package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * A tap on a tab's own view: selects [tab] in [tabLayout] and hands [callback] the item of [list]
 * that the tab shows (the tabs are made from the list in order).
 */
fun <T> handleTabClick(tab: TabLayout.Tab, tabLayout: TabLayout, list: List<T>, callback: (T) -> Unit, view: View?) {
    tabLayout.selectTab(tab)
    callback(list[tab.position])
}
