/*
 * Adds clickableThemed, a Modifier that handles clicks and shows the themed ripple from
 * rememberRippleThemed in place of the default indication.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.clickableThemed(
    bounded: Boolean = true,
    radius: Float = Float.NaN,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) : Modifier = composed {
    // The remember call keeps one interaction source across recompositions, and it needs the
    // composed block around it.
    val interactionSource = remember { MutableInteractionSource() }
    // A null onClick turns clicking off, and a no-op lambda still satisfies clickable, which
    // requires a non-null handler.
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = rememberRippleThemed(
            bounded = bounded,
            radius = Dp(radius),
            color = color
        ),
        enabled = enabled && onClick != null,
        onClick = onClick ?: { },
    )
}
