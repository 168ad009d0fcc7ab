/*
 * Makes a modifier selectable with the themed ripple, using composed so each element remembers its
 * own interaction source.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.selectableThemed(
  bounded: Boolean = true,
  radius: Dp = Dp.Unspecified,
  color: Color = Color.Unspecified,
  selected: Boolean = true,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null
): Modifier = composed {
  val interactionSource = remember { MutableInteractionSource() }
  val ripple = rememberRippleThemed(bounded, radius, color)

  // Without onClick the element is disabled regardless of enabled, and an empty lambda fills the
  // required handler.
  Modifier.selectable(selected, interactionSource, ripple, enabled && onClick != null, onClick = onClick ?: {})
}
