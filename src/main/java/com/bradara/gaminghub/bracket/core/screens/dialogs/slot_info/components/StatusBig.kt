/*
 * Draws the central column of a match row by switching on the raw status string. Live and
 * suspended matches get an in-progress badge, finished and abandoned ones the score, and postponed
 * and canceled ones a dash. Any other status shows the date and time split by a short divider. A
 * second switch on the same status adds a caption underneath, which is empty for statuses without
 * one. Suspended therefore shows both the badge and a caption, and abandoned shows both the score
 * and a caption.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus.Abandoned
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus.Canceled
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus.Finished
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus.Live
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus.Postponed
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus.Suspended
import com.bradara.gaminghub.bracket.core.util.getFormattedDate
import com.bradara.gaminghub.bracket.core.util.getFormattedTime
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.themed
import java.util.Date

@Composable
fun RowScope.StatusBig(status: String, score: String?, date: Date) {
  // Weight 1f gives this column the same share of the row as each team column.
  Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
    when (status) {
      // In the modifier chain, alpha comes after background and padding, so it dims only the
      // suspended text to 0.7 and leaves the badge background fully opaque.
      Live.status,
      Suspended.status -> {
        val text = stringResource(R.string.gh_bracket_info_status_in_progress)
        Text(
            text = text,
            style = Theme.typography.XLB.themed().copy(
                color = Theme.colors.neutral.text05
            ),
            modifier = Modifier
              .background(Theme.colors.support.support05, Theme.shapes.XS2)
              .padding(8.dp)
              .alpha(if (status == Suspended.status) 0.7f else 1f)
        )
      }

      // A null score renders as an empty line rather than skipping the Text.
      Finished.status,
      Abandoned.status -> {
        Text(
            text = score.orEmpty(),
            style = Theme.typography.XL3B.themed()
        )
      }

      Postponed.status, Canceled.status -> {
        Text(
          text = "-",
          style = Theme.typography.XL3B.themed()
        )
      }

      else -> {
        // This branch covers every status not matched above, including unknown strings, and all of
        // them show the kickoff date.
        Text(
            date.getFormattedDate(),
            style = Theme.typography.SM,
            modifier = Modifier.padding(2.dp),
            textAlign = TextAlign.Center
        )

        // A 48dp by 2dp bar; RoundedCornerShape(50) means 50 percent corners, so both ends are
        // fully rounded.
        Box(
            modifier = Modifier
              .size(48.dp, 2.dp)
              .background(Theme.colors.neutral.ui02, RoundedCornerShape(50))
        )

        Text(
            text = date.getFormattedTime(),
            style = Theme.typography.SM,
            modifier = Modifier.padding(5.dp),
            textAlign = TextAlign.Center
        )
      }
    }

    // Only four statuses get caption text; Live, Finished and unknown statuses fall to the empty
    // string.
    val text = when (status) {
      Postponed.status -> stringResource(R.string.gh_bracket_info_status_postponed)
      Canceled.status -> stringResource(R.string.gh_bracket_info_status_canceled)
      Suspended.status -> stringResource(R.string.gh_bracket_info_status_suspended)
      Abandoned.status -> stringResource(R.string.gh_bracket_info_status_abandoned)
      else -> ""
    }

    // The Text is emitted even when the caption is empty, so it still takes its padding and line
    // height below the status.
    Text(
        text = text,
        style = Theme.typography.XSR.copy(
            color = Theme.colors.neutral.text05
        ),
        modifier = Modifier.padding(top = 12.dp)
    )
  }
}
