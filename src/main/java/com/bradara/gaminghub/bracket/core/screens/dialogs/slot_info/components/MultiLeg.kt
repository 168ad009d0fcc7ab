/*
 * Lists every leg of a multi-leg tie under its aggregate-winner header. Legs are sorted by start
 * time, and each gets a centred date line and a clickable row. The row holds the home team's name
 * and logo, a compact status with the score and kick-off time, the away team's logo and name, and
 * a trailing icon. Each start time is parsed once and used for both the date line and the time
 * passed to the status. Legs after the first are separated by a divider.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.AggregatedWinnerFull
import com.bradara.gaminghub.bracket.core.model.SlotInfoWithData
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.getFormattedDate
import com.bradara.gaminghub.bracket.core.util.getFormattedTime
import com.bradara.gaminghub.bracket.core.util.parseDate
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun MultiLeg(aggregatedWinner: AggregatedWinnerFull?, info: List<SlotInfoWithData>?) {
    // The header composes nothing when there is no winning team, so the legs can appear without
    // it.
    AggregatedWinner(aggregatedWinner, info)
    // Sorting ascending puts the earliest leg at index 0. A null list composes only the header.
    info?.sortedBy { it.slotInfo.startAt }?.forEachIndexed { index, data ->
        val startAt = data.slotInfo.startAt.parseDate()
        var modifier: Modifier = Modifier
        // Index 0 gets no divider, so dividers only appear between legs. Three legs get two
        // dividers.
        if (index > 0) {
            Divider(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 16.dp
                ),
                thickness = 1.dp,
                color = Theme.colors.neutral.border
            )

        }
        // The non-null assertion throws during composition if any leg's startAt fails to parse.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = startAt!!.getFormattedDate(),
            style = Theme.typography.XSM,
            textAlign = TextAlign.Center
        )
        // The click handler comes before the padding, so the padded area is part of the touch
        // target. Tapping anywhere on the row opens that leg's details link.
        modifier = modifier
            .clickableThemed {
                data.openDetailsLink()
            }
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .fillMaxWidth()
        // Home and away teams
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
        ) {
            // This leading 12dp spacer sits on the opposite end of the row from the trailing icon.
            Spacer(modifier = Modifier.size(12.dp))
            // With no home team, its name and logo are left out entirely. The weighted away name
            // then takes the spare width, pushing the status toward the start.
            data.home_team?.let {
                // The weights on both names split the leftover width equally, which keeps the
                // status centred when both teams are present.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    text = it.name,
                    style = Theme.typography.SR,
                    textAlign = TextAlign.End
                )
                RemoteTeamLogo(
                    modifier = Modifier.size(24.dp),
                    url = it.images.small
                )
            }
            // The kick-off time comes from the same parsed start time as the date line above.
            StatusSmall(
                status = data.slotInfo.status,
                score = data.score,
                time = startAt.getFormattedTime()
            )
            // The away side mirrors the home side, with the logo first and a start-aligned name.
            data.away_team?.let { teamCommon ->
                RemoteTeamLogo(
                    modifier = Modifier.size(24.dp),
                    url = teamCommon.images.small
                )
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    text = teamCommon.name,
                    style = Theme.typography.SR,
                    textAlign = TextAlign.Start
                )
            }
            // The empty content description makes screen readers ignore the icon.
            Icon(
                painter = painterResource(id = R.drawable.gh_bracket_ic_more),
                contentDescription = "",
                tint = Theme.colors.neutral.text02
            )
        }
    }
}
