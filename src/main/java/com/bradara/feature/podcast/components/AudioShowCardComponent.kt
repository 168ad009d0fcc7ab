/*
 * Builds a clickable podcast card with a wide-screen cover image above a title.
 * AudioShowCardComponent reads an AudioShowData and hands its fields to ImageComponent and
 * TitleComponent. ImageComponent layers the cover, a playback indicator, an optional live badge
 * and a sponsor logo inside one Box. Playback state is reduced to a Boolean at the card level and
 * mapped back to PLAYING or STOPPED for the indicator, so every state other than PLAYING shows as
 * stopped. Nothing here holds state; all values come from the data and the theme.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * A composable function that displays the Audio show.
 *
 * This function represents the card containing the audio show and supports user interactions.
 *
 * @param modifier The modifier applied to the card content.
 * @param data The data class containing all data related to the Audio Show Card
 * @param onCardClicked Callback executed when the card is clicked.
 */

@Composable
fun AudioShowCardComponent(
    modifier: Modifier = Modifier,
    data: AudioShowData,
    onCardClicked: () -> Unit,
) {
    // Clip comes before background and clickable, so both the card colour and the click indication
    // stay inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(size = UefaTheme.sizes.cornerRadius.medium))
            .background(color = UefaTheme.colors.background.card)
            .clickable(
                onClick = { onCardClicked() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The wide-screen aspect ratio sets the image height from the full card width, so the
        // cover's height follows the card's width.
        ImageComponent(
            modifier = Modifier
                .fillMaxWidth()
                .withAspectRatio(AspectRatio.WIDE_SCREEN),
            coverUrl = data.coverUrl,
            sponsorLogoUrl = data.sponsorLogoUrl,
            isPlaying = data.state == AudioStreamingState.PLAYING,
            isLive = data.isLive
        )
        // fillMaxHeight followed by wrapContentSize lets the title take the height left by the
        // Column while the text itself is measured at its own size within it.
        TitleComponent(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentSize(),
            title = data.title
        )
    }
}

@Composable
fun ImageComponent(
    modifier: Modifier,
    coverUrl: String,
    sponsorLogoUrl: String,
    isPlaying: Boolean,
    isLive: Boolean
) {
    // Box children draw in order, so the indicator, the live badge and the logo all paint over the
    // cover image.
    Box(modifier = modifier) {
        // The same placeholder drawable is used while loading and on error, so a failed cover
        // looks like one still loading. Crop fills the width and trims overflow.
        Image(
            painter = rememberAsyncImagePainter(
                model = LocalContext.current.imageRequestBuilder()
                    .placeholder(R.drawable.audio_placeholder)
                    .error(R.drawable.audio_placeholder).data(coverUrl).build()
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // The indicator is a square of spacing.large in the bottom-end corner, opposite the
        // sponsor logo.
        PlayingAnimationIndicator(
            modifier = Modifier
                .padding(all = UefaTheme.sizes.spacing.medium)
                .align(Alignment.BottomEnd)
                .width(UefaTheme.sizes.spacing.large)
                .height(UefaTheme.sizes.spacing.large),
            state = if (isPlaying) AudioStreamingState.PLAYING else AudioStreamingState.STOPPED
        )
        // The live badge is added only for live shows and sits in the top-end corner.
        if (isLive) {
            LiveNowComponent(
                modifier = Modifier
                    .padding(all = UefaTheme.sizes.spacing.small)
                    .align(Alignment.TopEnd),
                color = UefaTheme.colors.content.primary,
                textResId = R.string.core_lib_audio_show_card_live_now
            )
        }
        SponsorLogo(
            modifier = Modifier
                .padding(all = UefaTheme.sizes.spacing.medium)
                .align(Alignment.BottomStart),
            logoUrl = sponsorLogoUrl
        )
    }
}

@Composable
fun SponsorLogo(modifier: Modifier, logoUrl: String) {
    // heightIn caps the logo at 50dp, and FillWidth scales the image to the available width within
    // that cap.
    Box(
        modifier
            .wrapContentSize()
            .heightIn(max = 50.dp)
    ) {
        Image(
            painter = rememberAsyncImagePainter(model = logoUrl),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun TitleComponent(modifier: Modifier, title: String) {
    Box(
        modifier
            .padding(
                top = UefaTheme.sizes.spacing.medium,
                start = UefaTheme.sizes.spacing.medium,
                end = UefaTheme.sizes.spacing.medium,
            )
    ) {
        // Titles longer than two lines are cut off. The padding has no bottom edge, so any space
        // below the title comes from the card's layout.
        Text(
            text = title,
            color = UefaTheme.colors.content.primary,
            maxLines = 2,
            style = UefaTheme.typography.cardTitle
        )
    }
}
