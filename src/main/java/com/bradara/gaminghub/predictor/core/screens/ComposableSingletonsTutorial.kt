/*
 * Holds shared composable lambdas for the tutorial screen: a title text, a home action and an
 * arrow icon.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.ui.ActionHome
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

object ComposableSingletonsTutorial {
  /**
   * Copies the headerTitle style and overrides only its color with inverseColor(), so size and
   * weight still come from the theme.
   */
  @JvmField
  internal var title: @Composable () -> Unit =
          { Text(stringResource(R.string.gh_predictor_title),
              style = Theme.typography.headerTitle.copy(color = inverseColor()))}

  @JvmField
  internal var homeAction: @Composable () -> Unit =
          { ActionHome()}

  /**
   * No tint is passed, so the Material Icon falls back to its default tint from the local content
   * color.
   */
  @JvmField
  internal var arrowIcon: @Composable () -> Unit =
          { Icon(painterResource(R.drawable.gh_predictor_ic_arrow), "")}
}
