package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.gaminghub.uclfantasy.framework.withPointsLabel
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.dummy
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Shows three players in a centred row. The middle one is emphasised with a larger card, bigger
 * points text and a patterned backdrop.
 */
@Composable
fun ThreePlayerView(
    leftPlayer: FCPlayer,
    middlePlayer: FCPlayer,
    rightPlayer: FCPlayer
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null display name shows as an empty string. The side cards share aspectRatio 1.5.dp
        // and XSB points text, while the middle uses 2.dp and SB.
        PlayerInfoVerticalCard(
            name = leftPlayer.displayName ?: "",
            nameTextStyle = Theme.typography.XS2.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            points = leftPlayer.points.withPointsLabel(),
            pointTextStyle = Theme.typography.XSB.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            playerImageUrl = leftPlayer.playerImageUrl,
            aspectRatio = 1.5.dp,
            isMainPlayer = false
        )

        // The same 18.dp gap on both sides keeps the middle card centred.
        Spacer(modifier = Modifier.width(18.dp))

        Box(
            contentAlignment = Alignment.Center
        ) {
            // This is drawn before the card so it sits behind it. It is raised 10.dp so the
            // pattern peeks out above the middle player.
            Image(
                painter = painterResource(R.drawable.uclfantasy_bg_vertical_card_pattern),
                contentDescription = "Backdrop",
                modifier = Modifier
                    .size(100.dp)
                    .offset(y = (-10).dp),
                contentScale = ContentScale.FillWidth
            )
            PlayerInfoVerticalCard(
                name = middlePlayer.displayName ?: "",
                nameTextStyle = Theme.typography.XS2.copy(
                    color = Theme.colors.textPrimaryFixed,
                    fontWeight = FontWeight.Bold
                ),
                points = middlePlayer.points.withPointsLabel(),
                pointTextStyle = Theme.typography.SB.copy(
                    color = Theme.colors.textPrimaryFixed,
                    fontWeight = FontWeight.Bold
                ),
                playerImageUrl = middlePlayer.playerImageUrl,
                aspectRatio = 2.dp,
                isMainPlayer = true
            )
        }

        Spacer(modifier = Modifier.width(18.dp))

        PlayerInfoVerticalCard(
            name = rightPlayer.displayName ?: "",
            nameTextStyle = Theme.typography.XS2.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            points = rightPlayer.points.withPointsLabel(),
            pointTextStyle = Theme.typography.XSB.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            playerImageUrl = rightPlayer.playerImageUrl,
            aspectRatio = 1.5.dp,
            isMainPlayer = false
        )
    }

}

@Preview
@Composable
fun PreviewThreePlayerView() {
    // The same dummy player fills all three slots.
    ThreePlayerView(dummy, dummy, dummy)
}
