/*
 * Keeps three shared composable lambdas for leaderboard screens: invite and settings icons tinted
 * with inverseColor(), and a rank/total header row for a lazy list. Each lambda is built once when
 * the object loads, so every caller passing one as a slot reuses the same instance.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

object ComposableSingletonsLeaderboard {
  /**
   * A null contentDescription makes accessibility services treat the invite icon as decorative.
   */
  @JvmField
  internal var inviteIcon: @Composable () -> Unit =
          { Icon(painterResource(R.drawable.gh_predictor_ic_invite), contentDescription = null,
              tint = inverseColor())}

  /**
   * Uses the same drawable and tint as the settings icon in ComposableSingletonsLeagueShare, but
   * is a separate field.
   */
  @JvmField
  internal var settingsIcon: @Composable () -> Unit =
          { Icon(painterResource(R.drawable.gh_predictor_ic_settings), contentDescription = null,
              tint = inverseColor())}

  /**
   * The LazyItemScope receiver means this can run only as a lazy list item, for example passed as
   * the content of item { }.
   */
  @JvmField
  internal var rankTotalHeader: @Composable LazyItemScope.() -> Unit
      = {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp,bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
          // SpaceBetween puts the rank label at the left edge and the total label at the right,
          // inside 16dp side padding.
          Text(stringResource(R.string.gh_predictor_leagues_rank),
              style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02))
          Text(stringResource(R.string.gh_predictor_leagues_total),
              style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02))
        }
      }
}
