/*
 * Builds a ripple indication that falls back to the theme's interaction color at 30% alpha when no
 * color is given.
 */
package com.bradara.gaminghub.predictor.core.ui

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
  color: Color = Color.Unspecified
): Indication {
  // Explicit colors pass through with their own alpha untouched.
  val themedColor = if (color == Color.Unspecified) {
    Theme.colors.base.interaction.copy(alpha = 0.3f)
  } else {
    color
  }

  return ripple(bounded, radius, themedColor)
}
