/*
 * Renders a fixed-size player card: a rounded, bordered card holding a remote player photo, a
 * one-line title and a description, with a shadow image drawn beneath it. The isLarge flag picks
 * one of two size sets, and every size is computed before layout so the card, image, spacers and
 * shadow stay in proportion. Colors come from the shared Theme, while the text styles and border
 * width come from the caller.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable // 垂直卡片
fun PlayerInfoVerticalCard(
    title: String,
    titleStyle: TextStyle,
    desc: String,
    descStyle: TextStyle,
    imageUrl: String,
    borderWidth: Dp,
    isLarge: Boolean,
) {

    // The card size is fixed, so the contents must fit inside it: in the large set, 137dp minus
    // the 88dp image and the 7dp and 2dp spacers leaves 40dp for the two texts; in the small set,
    // 122 - 80 - 6 - 1 leaves 35dp.
    val cardModifier = if (isLarge) {
        Modifier
            .height(137.dp)
            .width(88.dp)
    } else {
        Modifier
            .height(122.dp)
            .width(80.dp)
    }
    // The image height equals the card width in both sets (88 or 80), which keeps the photo area
    // square.
    val imageHeight = if (isLarge) 88.dp else 80.dp
    val spaceHeight01 = if (isLarge) 7.dp else 6.dp
    val spaceHeight02 = if (isLarge) 2.dp else 1.dp
    val backgroundColor = Theme.colors.elevation.elevation02
    // Only the stroke width varies by caller; the border color always comes from the theme's
    // interaction color.
    val borderStroke = BorderStroke(borderWidth, Theme.colors.base.interaction)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = cardModifier,
            shape = RoundedCornerShape(10.dp),
            backgroundColor = backgroundColor,
            border = borderStroke,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // The same placeholder drawable is shown while the URL loads and again if loading
                // fails, so the card never shows an empty image slot.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageUrl,
                        placeholder = painterResource(id = R.drawable.uclfantasy_ic_player_default_placeholder),
                        error = painterResource(id = R.drawable.uclfantasy_ic_player_default_placeholder)
                    ),
                    contentDescription = "Player image",
                    modifier = Modifier
                        .height(imageHeight),
                    contentScale = ContentScale.FillWidth,

                    )
                Spacer(modifier = Modifier.height(spaceHeight01))
                // A single line with an ellipsis keeps long names from growing past the fixed card
                // height; the 4dp side padding keeps the text off the rounded border.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                Spacer(modifier = Modifier.height(spaceHeight02))
                // Turning off includeFontPadding drops the extra space Android adds above and
                // below the glyphs, which helps the description fit in the few dp left under the
                // title.
                Text(
                    text = desc,
                    color = Theme.colors.base.secondaryText,
                    style = descStyle.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Modifier order matters here: the outer height(10.dp) fixes the height first, so the
        // height inside cardModifier is held to 10dp, and only its width (88 or 80) takes effect.
        // This makes the shadow exactly as wide as the card.
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_bg_player_shadow),
            contentDescription = "Shadow",
            modifier = Modifier
                .height(10.dp)
                .then(cardModifier),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Preview
@Composable
fun PreviewPlayerInfoVerticalCard() {
    // Shows the large variant with a one-pixel-wide border and sample text.
    PlayerInfoVerticalCard(
        title = "J. Bellingham",
        titleStyle = Theme.typography.XSB.copy(color = Theme.colors.base.primary),
        desc = "12pts",
        descStyle = Theme.typography.SB.copy(color = Theme.colors.base.primary),
        imageUrl = "",
        borderWidth = 1.dp,
        isLarge = true
    )
}
