/*
 * Draws one player tile as a fixed 100 by 108 dp column, from top to bottom: a jersey loaded from
 * a URL with optional status and captain badges, a gradient divider, two coloured label strips,
 * and a floor shadow. PlayerItem is the only public composable. Callers supply the text and
 * colours, and the status enum is turned into an icon through getPlayerStatusIconAndAccent. The
 * preview renders one sample tile.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * titleLabelBgColor defaults to a fixed blue, but subtitleLabelBgColor has no default, so every
 * caller must choose it. A null playerStatusEnum leaves out the status badge, and a false
 * isCaptain leaves out the captain badge.
 */
@Composable
fun PlayerItem(
    modifier: Modifier = Modifier,
    jerseyUrl: String,
    titleLabel: String,
    titleLabelBgColor: Color = Color(0xFF0D3AFF),
    subtitleLabel: String,
    subtitleLabelBgColor: Color,
    isCaptain: Boolean = false,
    playerStatusEnum: PlayerStatusEnum? = null
) {
    // The fixed parts stack to 58 + 0.5 + 20 + 16 + 8 = 102.5 dp, so the trailing shadow image
    // gets what remains of the 108 dp height.
    Column(
        modifier = modifier.width(100.dp).height(108.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The Box is as tall as its largest child, the 58 dp jersey, and later children draw on
        // top, so both badges sit over the jersey's lower corners. The 3 dp end padding shrinks
        // the Box to 97 dp wide, which moves the centred jersey 1.5 dp left.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 3.dp)
        ) {
            // Coil loads jerseyUrl asynchronously. The offset moves only where the jersey is
            // drawn, not its layout slot, so its lower 5 dp reach under the divider, which is
            // drawn after it.
            Image(
                painter = rememberAsyncImagePainter(jerseyUrl),
                contentDescription = "Player Jersey",
                modifier = Modifier
                    .width(58.dp)
                    .height(58.dp)
                    .offset(y = 5.dp)
                    .align(Alignment.BottomCenter)
            )

            // getPlayerStatusIconAndAccent returns a pair whose second element is used here as a
            // drawable resource id. clipToBounds keeps the icon inside its own 22 dp square.
            playerStatusEnum?.let { status ->
                Image(
                    painter = painterResource(getPlayerStatusIconAndAccent(status).second),
                    contentDescription = "Player Status icon",
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                        .offset(y = 2.dp)
                        .align(Alignment.BottomStart)
                        .clipToBounds()
                )
            }

            if (isCaptain) {
                Image(
                    painter = painterResource(R.drawable.uclfantasy_ic_captain),
                    contentDescription = "Captain icon",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                        .offset(y = 1.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }

        // Thin gradient divider under the jersey
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.uclfantasy_lid_gradient_1),
                            colorResource(R.color.uclfantasy_lid_gradient_2)
                        )
                    )
                )
        )

        // The background comes before the padding, so the colour fills the whole 100 by 20 dp
        // strip while the text gets the inner 96 by 16 dp. Longer names are cut to one line with
        // an ellipsis.
        Text(
            text = titleLabel,
            modifier = Modifier
                .width(100.dp)
                .height(20.dp)
                .background(titleLabelBgColor)
                .padding(2.dp),
            color = Theme.colors.neutral.text05,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.XSB
        )

        Text(
            text = subtitleLabel,
            modifier = Modifier
                .width(100.dp)
                .height(16.dp)
                .background(subtitleLabelBgColor),
            color = Theme.colors.neutral.text05,
            textAlign = TextAlign.Center,
            style = Theme.typography.XS2.copy(fontWeight = FontWeight(600))
        )

        Spacer(modifier = Modifier.height(8.dp))

        // FillWidth scales the shadow to the full 100 dp width and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.uclfantasy_bg_player_shadow),
            contentDescription = "Player Shadow",
            modifier = Modifier.width(100.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * The sample shows an ELIMINATED status badge and leaves isCaptain false, so no captain icon
 * appears.
 */
@Preview
@Composable
private fun PreviewPlayerItem() {
    PlayerItem(
        jerseyUrl = "https://static.example/images/player-jersey/52919.png?v=4.02",
        titleLabel = "A. Smith",
        titleLabelBgColor = Color(0xFF0D3AFF),
        subtitleLabel = "2 pts",
        subtitleLabelBgColor = colorResource(id = R.color.uclfantasy_live_color),
        playerStatusEnum = PlayerStatusEnum.ELIMINATED
    )
}
