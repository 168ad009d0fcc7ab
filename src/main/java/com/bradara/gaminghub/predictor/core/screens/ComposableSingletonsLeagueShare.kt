/*
 * Supplies one shared composable lambda that draws the settings icon, tinted with inverseColor(),
 * for the league share screen. Its null contentDescription marks the icon as decorative for
 * accessibility.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

object ComposableSingletonsLeagueShare {
  @JvmField
  internal var settingsIcon: @Composable () -> Unit =
          { Icon(painterResource(R.drawable.gh_predictor_ic_settings), contentDescription = null,
              tint = inverseColor())}
}
