/*
 * Fills a LazyListScope with the switcher sheet: an optional title row, then one row per item with
 * separators between them, then a secondary group when sub-items exist. Each item click plays a
 * keyboard-tap haptic before calling onItemClick.
 */
package com.bradara.android.core.component.ui.compose.switcher

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

internal class SwitcherBottomSheetContentLazyListLambda(
    val title: String,
    val items: List<SwitcherItem>,
    val subItems: List<SwitcherItem>,
    val headerLabel: String,
    val footerLabel: String,
    val onHeaderClick: () -> Unit,
    val selectedItem: SwitcherItem?,
    val enabled: Boolean,
    val onItemClick: (SwitcherItem) -> Unit,
    val showSubItems: Boolean,
    val subItemsTitle: String,
) : (LazyListScope) -> Unit {
  override operator fun invoke(scope: LazyListScope) {
    // An empty title drops the whole header row, so headerLabel, footerLabel and onHeaderClick
    // then go unused.
    if (title.isNotEmpty())
    {
      scope.item {
        SwitcherSubListTitle(
                          title = title,
                          subtitle = headerLabel,
                          label = footerLabel,
                          onClick = onHeaderClick)
      }
    }

    scope.itemsIndexed(items) { index, item ->
      // Selected when this position is the first one whose id matches the selected item's id
      val isItemSelected = remember(index, selectedItem) {
            // With duplicate ids only the earliest row is marked selected, e.g. ids [a, b, a] with
            // a selected marks index 0 only.
            items.indexOfFirst { item ->
                item.id == selectedItem?.id
            } == index
      }
      val view = LocalView.current

      SwitcherItemComponent(
                modifier = Modifier,
                item = item,
                enabled = enabled,
                selected = isItemSelected,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    onItemClick.invoke(item)
                })

      // Separators go only between rows: with three items, indices 0 and 1 get one and the last
      // gets none.
      if (index < items.size - 1) {
        SwitcherListSeparator()
      }
    }

    // All sub-items go into one list entry after the main rows, with showSubItems passed through
    // unchanged.
    if (subItems.isNotEmpty())
    {
      scope.item {
        SecondaryGroupList(showSubItems, selectedItem, subItems, subItemsTitle, enabled, onItemClick)
      }
    }
  }
}
