package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.noRippleClickable
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.Player
import com.bradara.gaminghub.uclfantasy.business.getNeutralText01Color
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * One stat of a match (e.g. goals): its icon and name in the middle, the home players who made it
 * on the left and the away players on the right. Taps on a name pass the player id to playerClick.
 */
@Composable
fun Events(
    stat: MatchStatsUiModel.OtherStat,
    playerClick: (String) -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        EventPlayers(stat.homePlayers, Alignment.End, TextAlign.End, playerClick, Modifier.weight(1f))
        Column(
            modifier = Modifier.width(96.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null iconId shows no icon.
            stat.iconId?.let {
                Image(
                    painter = painterResource(it),
                    modifier = Modifier.size(20.dp),
                    contentDescription = stat.statsName,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            Text(
                text = stat.statsName ?: "",
                color = theme.colors.neutral.text02,
                textAlign = TextAlign.Center,
                style = theme.typography.XSR,
            )
        }
        EventPlayers(stat.awayPlayers, Alignment.Start, TextAlign.Start, playerClick, Modifier.weight(1f))
    }
}

/** The players of one side, one name a line; a count above one follows the name, e.g. "(2)". */
@Composable
private fun EventPlayers(
    players: List<Player>,
    alignment: Alignment.Horizontal,
    textAlign: TextAlign,
    playerClick: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = alignment,
    ) {
        players.forEach { player ->
            Text(
                text = "${player.playerName} %s".format(if ((player.count ?: 0) > 1) "(${player.count})" else "").trim(),
                // A player without an id gets no click callback.
                modifier = Modifier.noRippleClickable { player.playerId?.let(playerClick) },
                color = getNeutralText01Color(),
                textAlign = textAlign,
                style = theme.typography.XSR,
            )
        }
    }
}
