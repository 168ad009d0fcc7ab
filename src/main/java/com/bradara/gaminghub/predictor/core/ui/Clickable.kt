/*
 * Adds a click handler whose indication comes from rememberRippleThemed instead of the default,
 * passing through its bounded, radius and color arguments.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.clickableThemed(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRippleThemed(bounded, radius, color)

    // A null onClick gives a disabled clickable with a no-op handler. The element then shows no
    // ripple and ignores taps, even when enabled is true.
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled && onClick != null,
        onClick = onClick ?: {},
    )
}
