/*
 * Shows a man-of-the-match card: a circular player photo, loaded asynchronously, with a badge over
 * its top-right corner, followed by the player's name and a label, all centred in one column.
 * Tapping anywhere on the column hands the player's id to the caller's callback. A sample value
 * drives the preview at the end.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.Player
import com.bradara.gaminghub.uclfantasy.business.getNeutralText01Color
import com.bradara.android.core.component.ui.compose.noRippleClickable
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * Sample data used only by PreviewMOTM below.
 */
val DUMMY_MOTM = MatchStatsUiModel.ManOfTheMatch(
    player = Player(playerName = "R. Lewandowski"),
    bottomLabel = "Player of the Match (+3pts)"
)

/**
 * playerClick defaults to a no-op, so callers that don't need navigation can leave it out.
 */
@Composable
fun MOTM(
    mom: MatchStatsUiModel.ManOfTheMatch,
    playerClick: (String) -> Unit = {},
) {
    // The click handler sits on the whole column, so the photo, name and label all share one tap
    // target, with no ripple feedback.
    Column(
        modifier = Modifier.noRippleClickable {
            // Only players with a known id can be opened
            mom.player.playerId?.let {
                playerClick(it)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(15.dp))

        Box(
            modifier = Modifier.width(60.dp).height(60.dp),
        ) {

            // The same placeholder drawable is used while loading and on error, so a missing or
            // broken URL still shows the default image.
            val painter = rememberAsyncImagePainter(
                model = mom.player.playerImageUrl,
                placeholder = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
                error = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
            )
            Image(
                painter = painter,
                modifier = Modifier.size(60.dp).clip(RoundedCornerShape(50)),
                contentDescription = "Player image",
            )
            // Drawn after the photo so it stacks on top; it is aligned to the box's top-end, then
            // shifted 5dp right, so it sticks out past the photo's edge.
            Image(
                painter = painterResource(R.drawable.uclfantasy_ic_player_of_the_match),
                modifier = Modifier.size(20.dp).align(Alignment.TopEnd).offset(5.dp),
                contentDescription = "MOTM icon",
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        Text(
            text = mom.player.playerName ?: "-",
            color = getNeutralText01Color(),
            textAlign = TextAlign.Center,
            style = theme.typography.LB.copy(
                fontFamily = theme.competitionFont
            ),
        )
        Text(
            text = mom.bottomLabel,
            color = theme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = theme.typography.XSR,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Preview
@Composable
fun PreviewMOTM() {
    // Leaves playerClick at its no-op default.
    MOTM(DUMMY_MOTM)
}
