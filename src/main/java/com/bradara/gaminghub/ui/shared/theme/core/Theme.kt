/*
 * Bundles colors, inverse colors, typography, shapes, shadows, sizes and a font into one theme
 * value with defaults.
 */
package com.bradara.gaminghub.ui.shared.theme.core

import androidx.compose.ui.text.font.FontFamily

data class Theme(
  val colors: Colors = Colors(),
  val colorsInverse: Colors = Colors(),
  val typography: Typography = Typography(),
  val shapes: Shapes = Shapes(),
  val shadows: Shadows = Shadows(),
  val sizes: Sizes = Sizes(),
  val competitionFont: FontFamily = FontFamily.Default
) {
  fun isDark(): Boolean {
    // Only the neutral palette type of colors decides darkness; colorsInverse is ignored.
    return colors.neutral is Colors.Neutral.Dark
  }
}
