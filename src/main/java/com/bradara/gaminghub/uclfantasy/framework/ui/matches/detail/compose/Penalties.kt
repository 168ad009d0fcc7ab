/*
 * Draws the live shootout as one row in three weighted parts: home kicks, the score, then away
 * kicks. With weights 1, 0.4 and 1, the middle gets 0.4 of 2.4, about a sixth of the width before
 * its padding. Each kick's image comes from getLivePenaltyBG, so the circle's look follows the
 * kick's result.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyShoot
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.LivePenalties
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.getLivePenaltyBG
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * The live penalty shootout under the match header: each side's kicks as circles (goal, miss or
 * not taken yet), home on the left and away on the right, and the shootout score between them
 * once a kick is recorded.
 */
@Composable
fun Penalties(penalty: LivePenalties) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Arrangement.End packs the home kicks against the middle, mirroring the away side's Start.
    PenaltyKicks(penalty.homeTeam, Arrangement.End, Modifier.weight(1f))
    // When showPenaltyScore is false, the empty text still takes its weight, so the kicks don't
    // shift.
    Text(
      text = if (penalty.showPenaltyScore) "${penalty.hTeamPenaltyScore} - ${penalty.aTeamPenaltyScore}" else "",
      modifier = Modifier
        .padding(horizontal = 8.dp)
        .weight(0.4f),
      color = FantasyUtils.neutralText01Color,
      style = theme.typography.SM,
      textAlign = TextAlign.Center
    )
    PenaltyKicks(penalty.awayTeam, Arrangement.Start, Modifier.weight(1f))
  }
}

@Composable
private fun PenaltyKicks(kicks: List<PenaltyShoot>, arrangement: Arrangement.Horizontal, modifier: Modifier) {
  Row(modifier = modifier, horizontalArrangement = arrangement) {
    // One 10 dp circle per kick in list order, described by the result's text.
    kicks.forEach { kick ->
      Image(
        painter = painterResource(id = kick.getLivePenaltyBG()),
        contentDescription = kick.penaltyResult.text,
        modifier = Modifier
          .padding(2.dp)
          .size(10.dp)
      )
    }
  }
}
