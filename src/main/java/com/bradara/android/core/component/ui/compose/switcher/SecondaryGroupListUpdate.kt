/*
 * Stores the inputs for a secondary group list and passes them on under renamed parameters:
 * selectedItem as selection, items as subItems, title as label, dismissible as visible.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.runtime.Composable

private class SecondaryGroupListUpdate(
    private val enabled: Boolean,
    private val selectedItem: SwitcherItem?,
    private val items: List<SwitcherItem>,
    private val title: String,
    private val dismissible: Boolean,
    private val onItemClick: (SwitcherItem) -> Unit
) {

    @Composable
    fun Content() {
        SecondaryGroupList(
            enabled = enabled,
            selection = selectedItem,
            subItems = items,
            label = title,
            visible = dismissible,
            onItemClick = onItemClick
        )
    }
}
