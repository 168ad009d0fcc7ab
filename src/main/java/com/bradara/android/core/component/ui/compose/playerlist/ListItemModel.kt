/*
 * Holds the data for one list row. Of its declared properties, only selected can change after
 * construction.
 */
package com.bradara.android.core.component.ui.compose.playerlist

open class ListItemModel(
    val id: String,
    val avatarUrl: String,
    val subtitle: String? = null,
    val primaryText: String,
    val country: String? = null,
    val clubLogoUrl: String? = null,
    val shirtNumber: String? = null,
) {
    /**
     * Null means not set.
     */
    var selected: Boolean? = null
}
