/*
 * Renders a single-leg match: an optional line above (the stadium, or the winning reason plus
 * penalty score), then a row with the home team, the StatusBig block and the away team, then a
 * tappable details link. Every value shown comes from the one SlotInfoWithData, and StatusBig does
 * the status-specific drawing.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.AggregatedWinnerFull
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus
import com.bradara.gaminghub.bracket.core.model.SlotInfoWithData
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.parseDate
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Draws a team's logo and name in a column with weight 1f; a null team draws nothing, so the other
 * columns share its width.
 */
@Composable
private fun RowScope.Team(team: Team?) {
  team?.run {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.weight(1f)) {
      RemoteTeamLogo(images.medium, Modifier.size(48.dp))
      Text(
          name,
          style = Theme.typography.SM,
          modifier = Modifier.padding(8.dp),
          textAlign = TextAlign.Center
      )
    }
  }
}

@Composable
fun SingleLeg(aggregatedWinner: AggregatedWinnerFull?, info: SlotInfoWithData) {
  // Canceled and abandoned matches get no line above the row. Statuses are compared as raw
  // strings, and a null stadium skips the Text.
  if (info.slotInfo.status !in arrayOf(SlotInfoStatus.Canceled.status, SlotInfoStatus.Abandoned.status)) {
    // Finished matches with a penalty score show the winning reason instead of the stadium
    when (info.slotInfo.status == SlotInfoStatus.Finished.status && info.penaltyScore.isNotBlank()) {
      // A missing aggregated winner or reason leaves an empty prefix, so a penalty score of "4-3"
      // alone gives the text "4-3".
      true -> "${aggregatedWinner?.aggregatedWinner?.winningReasonDesc ?: ""}${info.penaltyScore}"
      else -> info.stadium
    }?.let { stadium ->
      Text(
          text = stadium,
          style = Theme.typography.SR.copy(
              color = Theme.colors.neutral.text05
          ),
          modifier = Modifier
            .padding(bottom = 8.dp)
            .offset(y = (-8).dp),
          textAlign = TextAlign.Center
      )
    }
  }

  Row(verticalAlignment = Alignment.CenterVertically) {
    Team(info.home_team)

    // The !! requires startAt to parse into a date, even for statuses where StatusBig never shows
    // the date.
    StatusBig(
        status = info.slotInfo.status,
        score = info.score,
        date = info.slotInfo.startAt.parseDate()!!
    )

    Team(info.away_team)
  }

  // Shown for every status; the padding sits inside the clickable area, so the touch target is 8dp
  // larger on each side.
  Text(
      text = stringResource(R.string.gh_bracket_info_link_details),
      style = Theme.typography.SR.copy(
          color = Theme.colors.neutral.text05
      ),
      modifier = Modifier
        .clickableThemed(
            onClick = { info.openDetailsLink() }
        )
        .padding(8.dp)
  )
}
