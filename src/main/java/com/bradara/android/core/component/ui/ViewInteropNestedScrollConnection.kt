package com.bradara.android.core.component.ui

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.view.ViewCompat.TYPE_NON_TOUCH
import androidx.core.view.ViewCompat.TYPE_TOUCH
import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Connection that, when added to the parent of the [AndroidView], is used to signal to the `view` whenever a
 * a scroll happens or a fling. This allows for the `view` to behave as a nested scrolling child from the perspective
 * of the parent.
 */
class ViewInteropNestedScrollConnection(val view: View) : NestedScrollConnection {

    /**
     * Unsynchronized lazy, so it must only be touched from one thread, as the scroll callbacks
     * are.
     */
    private val viewHelper: NestedScrollingChildHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).also { it.setNestedScrollingEnabled(true) }
    }

    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    /**
     * Scratch buffer for the dx/dy the parent consumes. It is cleared before each dispatch so
     * values from an earlier scroll never leak into the result.
     */
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) { intArrayOf(0, 0) }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Drag maps to a touch scroll and anything else to non-touch, so the two nested scroll
        // types are started and stopped separately.
        val type = if (source == NestedScrollSource.Drag) TYPE_TOUCH else TYPE_NON_TOUCH
        val axes = available.axisFlagsOf()
        if (viewHelper.startNestedScroll(axes, type)) {
            tmpArray.fill(0)
            // Pass a negative dx or dy, and negate any offset later when passing a value back to Compose.
            viewHelper.dispatchNestedPreScroll(
                // round away from zero
                -(if (available.x >= 0) ceil(available.x) else floor(available.x)).toInt(),
                -(if (available.y >= 0) ceil(available.y) else floor(available.y)).toInt(),
                tmpArray,
                null,
                type,
            )
            // Rounding away from zero turns an x of 0.3 into -1 for the view, so sub-pixel deltas
            // still reach the parent. If the parent takes all of it, clampConsumed caps the result
            // back to 0.3, so Compose is never told more was used than it offered.
            return tmpArray.clampConsumed(available)
        }
        return Offset.Zero
    }

    /**
     * Passes on what the child already used and what is left; the parent's share of the leftover
     * comes back through tmpArray.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val type = if (source == NestedScrollSource.Drag) TYPE_TOUCH else TYPE_NON_TOUCH
        val axes = available.axisFlagsOf()
        if (viewHelper.startNestedScroll(axes, type)) {
            tmpArray.fill(0)
            // Pass a negative dx or dy, and negate any offset later when passing a value back to Compose.
            viewHelper.dispatchNestedScroll(
                // round away from zero
                -(if (consumed.x >= 0) ceil(consumed.x) else floor(consumed.x)).toInt(),
                -(if (consumed.y >= 0) ceil(consumed.y) else floor(consumed.y)).toInt(),
                -(if (available.x >= 0) ceil(available.x) else floor(available.x)).toInt(),
                -(if (available.y >= 0) ceil(available.y) else floor(available.y)).toInt(),
                null,
                type,
                tmpArray,
            )
            return tmpArray.clampConsumed(available)
        }

        return Offset.Zero
    }

    /**
     * The pre-fling is tried first, and the fling only if the pre-fling is refused. Either one
     * accepting reports the whole velocity as consumed. Only one nested scroll type is stopped per
     * call, touch first.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val consumed = viewHelper.dispatchNestedPreFling(available.x * -1, available.y * -1) ||
            viewHelper.dispatchNestedFling(available.x * -1, available.y * -1, true)
        if (viewHelper.hasNestedScrollingParent(TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(TYPE_NON_TOUCH)
        }
        return when (consumed) {
            true -> available
            false -> Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // no additional behaviors on post fling
        return Velocity.Zero
    }
}
