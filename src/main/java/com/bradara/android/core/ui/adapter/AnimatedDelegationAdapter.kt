/*
 * Keeps the adapter's list in sync with a new list. replaceItems swaps the whole list and redraws
 * everything. updateItems changes the current list in place in three passes (removals, insertions,
 * reordering) and sends a fine-grained notification for each step, so RecyclerView can animate
 * them.
 */
package com.bradara.android.core.ui.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter

abstract class AnimatedDelegationAdapter<T>: AbsDelegationAdapter<List<T>>() {
    fun replaceItems(items: List<T>) {
        // Stores a mutable copy, so a later updateItems can edit it without touching the caller's
        // list.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun updateItems(items: List<T>?) {
        if (this.items == null) {
            this.items = mutableListOf()
        }
        val oldItems = this.items
        if (items != null) {
            // Skips all work when both the old and new lists are empty.
            if (!oldItems.isNullOrEmpty() || items.isNotEmpty()) {
                // Relies on items being a MutableList, as the lists created in this class are.
                val currentItems = oldItems as MutableList<T>

                /**
                 * Remove elements
                 */
                var i = currentItems.size - 1
                // Walks from the end, so a removal never shifts an index still to be visited and
                // each notifyItemRemoved gets the current position.
                while (i >= 0) {
                    if (!items.contains(currentItems[i])) {
                        currentItems.removeAt(i)
                        notifyItemRemoved(i)
                    }
                    i--
                }

                /**
                 * Add elements
                 */
                for (pos in items.indices) {
                    val obj = items[pos]
                    if (!currentItems.contains(obj)) {
                        // Example: old [A, C] and new [A, B, C]; B is inserted at 1 and C moves to
                        // 2.
                        currentItems.add(pos, obj)
                        notifyItemInserted(pos)
                    }
                }

                /**
                 * Change the order of the elements
                 */
                i = items.size - 1
                // Moves each item to its index in the new list. Matching uses equals, so duplicate
                // entries resolve to their first occurrence.
                while (i >= 0) {
                    val fromPosition = currentItems.indexOf(items[i])
                    if (fromPosition >= 0 && fromPosition != i) {
                        currentItems.add(i, currentItems.removeAt(fromPosition))
                        notifyItemMoved(fromPosition, i)
                    }
                    i--
                }
            }
        }
    }

    /**
     * Reports zero while no list has been set.
     */
    override fun getItemCount(): Int {
        var size = 0
        items?.let {
            size = it.size
        }
        return size
    }
}
