/*
 * Renders a height-capped scrolling column of switcher items, marking at most one as selected,
 * giving haptic feedback on each click and drawing separators only between neighbouring items.
 */
package com.bradara.android.core.component.ui.compose.switcher

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

private class SecondaryGroupListContent(
    private val height: Float,
    private val items: List<SwitcherItem>,
    private val selectedItem: SwitcherItem?,
    private val enabled: Boolean,
    private val onItemClick: (SwitcherItem) -> Unit
) {

    @Composable
    fun Content() {
        // The max bound caps the column at height dp; shorter lists take only the space they need,
        // while longer ones scroll.
        LazyColumn(modifier = Modifier.heightIn(max = height.dp)) {
            itemsIndexed(items) { index, item ->
                val view = LocalView.current
                // An item is selected when it is the first one sharing the selected item's id.
                val selected = remember(index, selectedItem) {
                    // Example: ids [a, b, a] with selected id a mark only index 0; a null
                    // selection or an unmatched id gives -1, so nothing is marked.
                    items.indexOfFirst { it.id == selectedItem?.id } == index
                }
                SwitcherItemComponent(
                    modifier = Modifier,
                    item = item,
                    selected = selected,
                    enabled = enabled
                ) {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    onItemClick(item)
                }
                // Skipping the last index means three items get two separators.
                if (index < items.size - 1) {
                    SwitcherListSeparator()
                }
            }
        }
    }
}
