/*
 * Helpers for the view nested-scroll bridge: a remembered connection per host view, scroll axis
 * flags from an offset, and clamping of the consumed amounts a view reports back.
 */
package com.bradara.android.core.component.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import kotlin.math.abs

@Composable
fun rememberViewInteropNestedScrollConnection(): ViewInteropNestedScrollConnection {
    val view = LocalView.current
    // Keyed on the view, so a new connection is made only when LocalView changes.
    return remember(view) {
        ViewInteropNestedScrollConnection(view)
    }
}

fun Offset.axisFlagsOf(): Int {
    // An axis counts only if its movement is at least half a pixel; e.g. Offset(0.3, 2) gives the
    // vertical flag only.
    val threshold = 0.5f
    var axes = 0
    if (abs(x) >= threshold) axes = axes or ViewCompat.SCROLL_AXIS_HORIZONTAL
    if (abs(y) >= threshold) axes = axes or ViewCompat.SCROLL_AXIS_VERTICAL
    return axes
}

fun IntArray.clampConsumed(available: Offset): Offset {
    require(size == 2)
    val resolvedX = -this[0].toFloat()
    val adjustedX = if (available.x >= 0) {
        if (resolvedX > available.x) available.x else resolvedX
    } else {
        if (resolvedX < available.x) available.x else resolvedX
    }
    val resolvedY = -this[1].toFloat()
    val adjustedY = if (available.y >= 0) {
        if (resolvedY > available.y) available.y else resolvedY
    } else {
        if (resolvedY < available.y) available.y else resolvedY
    }
    return androidx.compose.ui.geometry.Offset(adjustedX, adjustedY)
}
