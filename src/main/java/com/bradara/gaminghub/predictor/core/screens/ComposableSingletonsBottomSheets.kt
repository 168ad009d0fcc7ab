/*
 * Holds one shared composable lambda that draws the close icon, tinted with the theme's neutral
 * text03 color, for bottom sheets to pass as a slot.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

object ComposableSingletonsBottomSheets {
  /**
   * A var, so the lambda can be swapped at runtime.
   */
  @JvmField
  internal var closeIcon: @Composable () -> Unit =
          { Icon(painterResource(R.drawable.gh_predictor_ic_close), "",
              tint = Theme.colors.neutral.text03)}
}
