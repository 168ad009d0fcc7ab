package com.bradara.android.core.component.ui.compose.switcher

import androidx.annotation.DrawableRes

/**
 * One row of a switcher list: the row shows the image (or the icon while it loads or when it is
 * missing), the label and an optional subtitle; rows are told apart by id.
 */
interface SwitcherItem {
    val id: String
    val label: String
    val subtitle: String?
    @get:DrawableRes
    val icon: Int?
    val imageUrl: String?
}
