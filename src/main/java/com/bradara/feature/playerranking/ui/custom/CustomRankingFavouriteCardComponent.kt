/*
 * Draws a fixed-size promotional card that invites the user to set a favourite: a cropped header
 * image sits at the top, and a bottom-aligned column with a title, a description and a chip-shaped
 * button is drawn over it. All colours, spacing and type styles come from UefaTheme, so the card
 * takes whichever theme the caller provides. The only behaviour it exposes is the button's click,
 * which goes straight to the caller's callback.
 */
package com.bradara.feature.playerranking.ui.custom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The caller's modifier is applied first, so its constraints bound the fixed 292×320 dp size set
 * below. The avatar id is a drawable resource, not a URL, and the one button click is passed
 * through unchanged to onButtonClick.
 */
@Composable
fun CustomRankingFavouriteCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes avatarResId: Int,
    onButtonClick: () -> Unit,
) {
    // Clip runs before background so the translucent fill (secondary neutral at 30% alpha) is cut
    // to the large rounded corners. Box stacks its children in order, so the Column below is drawn
    // on top of the image.
    Box(
        modifier = modifier
            .height(292.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.large))
            .background(color = UefaTheme.colors.neutral.secondary.copy(alpha = 0.3f))
            .width(320.dp),
    ) {
        // The drawable id is handed to Coil's async painter as its model. A null content
        // description marks the image as decorative, so accessibility services skip it. Crop fills
        // the full-width, 131 dp band and trims the overflow instead of leaving gaps.
        Image(
            painter = rememberAsyncImagePainter(avatarResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(131.dp),
            contentScale = ContentScale.Crop,
        )

        // Bottom arrangement pins the text and button to the card's lower edge. Tall text
        // therefore grows upward and can overlap the image, not push the button out of the card.
        Column(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.large)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Text(
                text = stringResource(R.string.player_ranking_favourite_card_title),
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.headlineSmall,
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
            Text(
                text = stringResource(R.string.player_ranking_favourite_card_description),
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))

            // The bold label medium style is a copy of the theme style. The padding is horizontal
            // only, so the button's height comes from PrimaryButton itself.
            PrimaryButton(
                text = stringResource(R.string.player_ranking_favourite_card_button),
                shape = ButtonShape.CHIP,
                backgroundColor = UefaTheme.colors.brand.accent,
                textStyle = UefaTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.medium),
                onClick = onButtonClick,
            )

            // This trailing spacer is what keeps the button off the card's bottom edge, because
            // Arrangement.Bottom would otherwise place it flush against that edge.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
        }
    }
}
