/*
 * Scrolls a RecyclerView to a position, then smoothly nudges it so the SnapHelper's snap point
 * lines up with that item.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snap to any position
 * Do nothing if position has reached or no layoutManager exists
 */
fun RecyclerView.snapToPosition(snapHelper: SnapHelper, position: Int) {
    val layoutManager = layoutManager ?: return
    var view = layoutManager.findViewByPosition(position)
    if (view == null) {
        // An off-screen position has no view yet; jumping there may bind it, otherwise the method
        // stops.
        layoutManager.scrollToPosition(position)
        view = layoutManager.findViewByPosition(position)
    }
    if (view == null) return
    val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
    // A zero distance on both axes means the item is already snapped.
    if (distance[0] != 0 || distance[1] != 0) smoothScrollBy(distance[0], distance[1])
}
