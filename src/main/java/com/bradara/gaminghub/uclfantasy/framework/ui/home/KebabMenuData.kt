package com.bradara.gaminghub.uclfantasy.framework.ui.home

import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SpinnerItem

/** Whether a screen shows its toolbar menu, and the entries it holds. */
data class KebabMenuData(
    val shouldShowDropdownMenu: Boolean,
    val menuItems: List<SpinnerItem<MenuItemEnum>>
)
