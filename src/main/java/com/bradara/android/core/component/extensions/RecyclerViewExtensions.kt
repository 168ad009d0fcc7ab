package com.bradara.android.core.component.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * True when the list shows its first item at the top (or has no linear layout manager or items).
 */
fun RecyclerView.isAtTopMostPosition(): Boolean {
    val manager = layoutManager as? LinearLayoutManager ?: return true
    return manager.itemCount == 0 || manager.findFirstCompletelyVisibleItemPosition() <= 0
}

/**
 * Smooth-scrolls to [position]; when it is more than [maxSmoothDistance] items away the list first
 * jumps close to it, so the animation stays short on long lists.
 */
fun RecyclerView.betterSmoothScrollToPosition(position: Int, maxSmoothDistance: Int) {
    val manager = layoutManager as? LinearLayoutManager
    if (manager != null) {
        val first = manager.findFirstVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION && kotlin.math.abs(first - position) > maxSmoothDistance) {
            scrollToPosition(if (first > position) position + maxSmoothDistance else position - maxSmoothDistance)
        }
    }
    smoothScrollToPosition(position)
}
