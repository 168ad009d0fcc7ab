/*
 * Shows three players side by side as vertical cards, centered in a row that fills the available
 * space. The middle player is emphasized: its card is marked large, gets a thicker border and
 * bigger points text, and sits in a Box over a decorative backdrop image. Each card's title is the
 * player's display name, and its description is the player's points passed through
 * withPointsLabel. A preview renders the row with the same dummy player in all three slots.
 */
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
 * Argument order maps to screen position, so whichever player is passed as middlePlayer gets the
 * emphasized card.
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
        // A null display name shows as an empty string. The side cards share border width 1.5.dp
        // and XSB points text, while the middle uses 2.dp and SB.
        PlayerInfoVerticalCard(
            title = leftPlayer.displayName ?: "",
            titleStyle = Theme.typography.XS2.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            desc = withPointsLabel(leftPlayer.points),
            descStyle = Theme.typography.XSB.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            imageUrl = leftPlayer.playerImageUrl,
            borderWidth = 1.5.dp,
            isLarge = false
        )

        // Fixed 18.dp gaps separate the middle card from each side card.
        Spacer(modifier = Modifier.width(18.dp))

        // The Box centers both children and draws them in order, so the backdrop image lies
        // beneath the middle card.
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The backdrop is 100.dp square, shifted 10.dp upward and scaled to fill its width;
            // its content description is the fixed text Backdrop.
            Image(
                painter = painterResource(R.drawable.uclfantasy_bg_vertical_card_pattern),
                contentDescription = "Backdrop",
                modifier = Modifier
                    .size(100.dp)
                    .offset(y = (-10).dp),
                contentScale = ContentScale.FillWidth
            )
            PlayerInfoVerticalCard(
                title = middlePlayer.displayName ?: "",
                titleStyle = Theme.typography.XS2.copy(
                    color = Theme.colors.textPrimaryFixed,
                    fontWeight = FontWeight.Bold
                ),
                desc = withPointsLabel(middlePlayer.points),
                descStyle = Theme.typography.SB.copy(
                    color = Theme.colors.textPrimaryFixed,
                    fontWeight = FontWeight.Bold
                ),
                imageUrl = middlePlayer.playerImageUrl,
                borderWidth = 2.dp,
                isLarge = true
            )
        }

        Spacer(modifier = Modifier.width(18.dp))

        // The right card repeats the left card's styling exactly.
        PlayerInfoVerticalCard(
            title = rightPlayer.displayName ?: "",
            titleStyle = Theme.typography.XS2.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            desc = withPointsLabel(rightPlayer.points),
            descStyle = Theme.typography.XSB.copy(
                color = Theme.colors.textPrimaryFixed,
                fontWeight = FontWeight.Bold
            ),
            imageUrl = rightPlayer.playerImageUrl,
            borderWidth = 1.5.dp,
            isLarge = false
        )
    }

}

@Preview
@Composable
fun PreviewThreePlayerView() {
    // Passing one dummy player to all three slots shows the layout without real data.
    ThreePlayerView(dummy, dummy, dummy)
}
