/*
 * Draws a match score badge: Badge is a rounded, colored Row, and BadgeScore chooses what goes
 * inside it from the match status. BadgeScore draws nothing unless the status is live, suspended
 * or finished. For the next match it shows a LIVE label instead of the score. Otherwise the badge
 * color follows the status, and the score text color depends on whether the match is finished.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match

@Composable
fun Badge(color: Color, radius: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
  // The background is applied before the caller's modifier, so padding passed in lands inside the
  // colored shape.
  Row(modifier = Modifier
      .background(color, RoundedCornerShape(radius))
      .then(modifier), verticalAlignment = Alignment.CenterVertically) {
    content()
  }
}

@Composable
fun BadgeScore(
    homeScore: Int,
    awayScore: Int,
    isNextMatch: Boolean,
    status: String,
) {
  val isVisible = listOf(
      Match.Status.LIVE.value,
      Match.Status.SUSPENDED.value,
      Match.Status.FINISHED.value
  ).contains(status)

  if (isVisible) {
    val isFinished = status.equals(Match.Status.FINISHED.value)
    val padding = if (isNextMatch) 7.dp else 4.5.dp

    Spacer(Modifier.size(padding))
    when {
      isNextMatch -> Badge(Theme.colors.support.support01, 2.dp, Modifier.padding(start = 3.dp, top = 1.dp, end = 8.dp, bottom = 1.dp)) {
        TextSCE("LIVE", modifier = Modifier.padding(end = 4.dp))
      }

      else -> {
        val color = when {
          isFinished -> Theme.colors.neutral.ui02
          // A suspended match uses the live color at 60% alpha, and a live match uses it fully
          // opaque.
          status == Match.Status.SUSPENDED.value -> Theme.colors.support.support05.copy(alpha = 0.6f)
          else -> Theme.colors.support.support05.copy(alpha = 1f)
        }

        Badge(color, 4.dp, Modifier.padding(horizontal = 10.dp, vertical = 3.dp)) {
          val scoreColor = if (isFinished) Theme.colors.neutral.text01 else Theme.colors.neutral.text05
          Text("$homeScore - $awayScore", style = Theme.typography.SB.copy(color = scoreColor))
        }
      }
    }
  }
}
