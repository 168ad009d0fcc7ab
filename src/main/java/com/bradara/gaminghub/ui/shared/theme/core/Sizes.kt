/*
 * Holds default button and splash dimensions; the two bias fields are unitless Float values, not
 * Dp.
 */
package com.bradara.gaminghub.ui.shared.theme.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Sizes(
  val buttonHeight: Dp = 48.dp,
  val buttonSmallHeight: Dp = 32.dp,
  val buttonBorder: Dp = 1.dp,
  val splashLogoTitleSpacing: Dp = 16.dp,
  val splashTopBias: Float = .32f,
  val splashSponsorTopBias: Float = .09f
)
