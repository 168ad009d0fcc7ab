/*
 * Draws the more menu rows with MoreMenuItemViewHolder and marks where one group of items ends by
 * showing a divider on the first row of a higher group.
 */
package com.bradara.ucl.ui.drawer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bradara.android.core.theme.compose.Theme
import com.bradara.ucl.ui.drawer.itemdelegate.NavigationItemDelegate

class MoreMenuItemDelegate(
        val theme: Theme
) : AdapterDelegate<List<NavigationBaseItem>>() {

    override fun isForViewType(items: List<NavigationBaseItem>, position: Int): Boolean {
        // Only NavigationItemDelegate entries are drawn by this delegate; other item types need
        // their own delegate.
        return items[position] is NavigationItemDelegate
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MoreMenuItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        items: List<NavigationBaseItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // When either the holder or the item has an unexpected type, the row is left unbound.
        val viewHolder = holder as? MoreMenuItemViewHolder
        val item = items[position] as? NavigationItemDelegate

        if (item != null && viewHolder != null) {
            // Binding hides the divider first, so the divider check must come after it.
            viewHolder.bind(item, theme)
            if (position != 0) {
                val previousItem = items[position - 1]
                // With groups [1, 1, 2], only index 2 gets a divider, since 2 > 1; index 1 has an
                // equal group, and index 0 has nothing before it.
                if (previousItem is NavigationItemDelegate && item.group > previousItem.group) {
                    viewHolder.showDividier()
                }
            }
        }
    }
}
