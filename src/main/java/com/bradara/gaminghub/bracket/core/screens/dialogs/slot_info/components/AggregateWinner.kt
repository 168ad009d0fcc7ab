/*
 * Shows the aggregate winner of a tie: the winning team's logo above a centred line of text. The
 * text joins the winning-reason description with the penalty score of the entry in the list whose
 * startAt is greatest. Nothing is drawn when there is no winning team.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.model.AggregatedWinnerFull
import com.bradara.gaminghub.bracket.core.model.SlotInfoWithData
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun AggregatedWinner(aggregatedWinner: AggregatedWinnerFull?, info: List<SlotInfoWithData>?) {
    // A null winner or a winner without a team returns before anything is composed, so no empty
    // logo or text is left behind.
    val team = aggregatedWinner?.team ?: return
    RemoteTeamLogo(
        modifier = Modifier.size(48.dp),
        url = team.images.medium
    )
    // A missing reason or penalty score becomes an empty string, and a null or empty list gives no
    // penalty part. For example, a null reason plus a penalty score "(4-3)" shows just "(4-3)".
    Text(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        text = (aggregatedWinner.aggregatedWinner.winningReasonDesc ?: "") +
                (info?.maxByOrNull { it.slotInfo.startAt }?.penaltyScore ?: ""),
        style = Theme.typography.SR,
        textAlign = TextAlign.Center
    )
}
