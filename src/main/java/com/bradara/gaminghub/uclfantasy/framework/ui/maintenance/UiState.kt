package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance

import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SpinnerItem

/**
 * What the maintenance screen shows: its picture, heading and text, the "try it on web" button
 * (primary) and the update / see-all-games button (secondary), the toolbar's navigation icon
 * (1 menu, 2 back, null none), whether the header with the menu shows, and the menu entries.
 */
data class UiState(
    val maintenanceImageUrl: String,
    val mainHeading: String,
    val desc: String,
    val primaryButtonText: String = "",
    val primaryButtonUrl: String? = null,
    val primaryButtonVisible: Boolean = false,
    val secondaryButtonText: String = "",
    val secondaryButtonVisible: Boolean = false,
    val layoutStyle: Int? = null,
    val showMenuItems: Boolean = false,
    val toolbarTitle: String = "",
    val menuItems: List<SpinnerItem<MenuItemEnum>> = emptyList()
) {
    val imgUrl: String get() = maintenanceImageUrl
    val title: String get() = mainHeading
    val tryOnWebBtnText: String get() = primaryButtonText
    val tryOnWebUrl: String? get() = primaryButtonUrl
    val showTryOnWebBtn: Boolean get() = primaryButtonVisible
    val btnText: String get() = secondaryButtonText
    val showButton: Boolean get() = secondaryButtonVisible
    val navigationButton: Int? get() = layoutStyle
    val showToolbarBg: Boolean get() = showMenuItems
}
