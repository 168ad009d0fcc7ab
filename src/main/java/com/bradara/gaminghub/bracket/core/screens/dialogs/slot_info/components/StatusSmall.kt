/*
 * Draws the compact status cell for one bracket slot. Status is a plain string matched against the
 * `status` values of `SlotInfoStatus` entries. Live and Suspended get a rounded "in progress"
 * badge. Every other status gets one text line showing the score, a dash or the time. A small
 * caption is then layered in the same bottom-centred `Box` and shifted below for Postponed,
 * Canceled, Suspended and Abandoned.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * A status string matching none of the listed entries takes the else paths: it shows `time` in the
 * XSR style and gets no caption.
 */
@Composable
internal fun StatusSmall(status: String, score: String?, time: String) {
    // `BottomCenter` aligns the main content and the caption to the same bottom edge, so the
    // caption's 14dp offset places it just under the main text.
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = Modifier
    ) {
        // Live and Suspended share one badge. Suspended is told apart by a lower alpha here and by
        // its caption further down.
        if (status in arrayOf(SlotInfoStatus.Live.status, SlotInfoStatus.Suspended.status)) {
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
                    .padding(8.dp, 0.dp)
            ) {
                // The alpha modifier comes after the background and padding, so a Suspended badge
                // fades as a whole, text and fill, to 0.7.
                Text(
                    stringResource(id = R.string.gh_bracket_info_status_in_progress),
                    style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text05),
                    modifier = Modifier
                        .background(
                            color = Theme.colors.support.support05,
                            shape = Theme.shapes.XS2
                        )
                        .padding(horizontal = 5.5.dp, vertical = 1.dp)
                        .alpha(if (status == SlotInfoStatus.Suspended.status) 0.7f else 1f)
                )
            }
        } else {
            // Finished or Abandoned shows `score`, or an empty string when it is null. Postponed
            // or Canceled shows "-". Anything else shows `time`. The 40dp minimum width keeps
            // short values such as "-" from shrinking the cell.
            Text(
                when {
                    status in arrayOf(SlotInfoStatus.Finished.status, SlotInfoStatus.Abandoned.status) -> score ?: ""
                    status in arrayOf(SlotInfoStatus.Postponed.status, SlotInfoStatus.Canceled.status)
                        -> "-"
                    else -> time
                },
                style = when (status) {
                    in arrayOf(
                        SlotInfoStatus.Finished.status,
                        SlotInfoStatus.Abandoned.status
                    ) -> Theme.typography.SM
                    else -> Theme.typography.XSR
                },
                modifier = Modifier
                    .widthIn(min = 40.dp)
                    .padding(8.dp, 0.dp)
            )
        }
        // Live, Finished and unknown statuses add no caption. For example, Suspended ends up with
        // the dimmed badge plus the suspended caption.
        when (status) {
            SlotInfoStatus.Postponed.status ->
                Text(
                    stringResource(id = R.string.gh_bracket_info_status_postponed),
                    modifier = Modifier.offset(y = 14.dp),
                    style = Theme.typography.XS2.copy(color = Theme.colors.neutral.text02)
                )
            SlotInfoStatus.Canceled.status ->
                Text(
                    stringResource(id = R.string.gh_bracket_info_status_canceled),
                    modifier = Modifier.offset(y = 14.dp),
                    style = Theme.typography.XS2.copy(color = Theme.colors.neutral.text02)
                )
            SlotInfoStatus.Suspended.status -> Text(
                stringResource(id = R.string.gh_bracket_info_status_suspended),
                modifier = Modifier.offset(y = 14.dp),
                style = Theme.typography.XS2.copy(color = Theme.colors.neutral.text02)
            )
            SlotInfoStatus.Abandoned.status -> Text(
                stringResource(id = R.string.gh_bracket_info_status_abandoned),
                modifier = Modifier.offset(y = 14.dp),
                style = Theme.typography.XS2.copy(color = Theme.colors.neutral.text02)
            )
        }
    }
}
