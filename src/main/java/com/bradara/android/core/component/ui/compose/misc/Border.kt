/*
 * Holds the stroke width and color for one side painted by Modifier.border.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(
   val strokeWidth: Dp,
   val color: Color,
)
