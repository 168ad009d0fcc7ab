/*
 * Builds a Material ripple indication, passing bounded and radius straight through and swapping an
 * unspecified color for a theme default.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun rememberRippleThemed(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): Indication = ripple(
        bounded,
        radius,
        if (color == Color.Unspecified) {
            Theme.colors.base.interaction.copy(alpha = 0.3f)
        } else {
            color
        },
    )
