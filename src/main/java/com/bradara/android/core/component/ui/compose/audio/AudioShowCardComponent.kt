/*
 * Draws a fixed-height audio show card: a cover area above a title, with overlays for playback
 * state, a live badge and a sponsor logo. AudioShowCardComponent reads an AudioShowData and passes
 * its fields down as plain values, reducing the streaming state to a single playing flag.
 * ImageComponent stacks its children in a Box, so each later child draws over the earlier ones:
 * the cover or placeholder first, then the indicator, the live badge and the sponsor logo. Nothing
 * here holds state, and both images load through Coil's image loader for the current context.
 */
package com.bradara.android.core.component.ui.compose.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.Coil
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.imageloading.ImageLoadState
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.audio.miniplayer.PhotoPlaceHolder
import com.bradara.android.core.component.ui.compose.audio.miniplayer.PlayingAnimationIndicator
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun AudioShowCardComponent(
    modifier: Modifier,
    data: AudioShowData
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .height(258.dp)
        .background(UefaTheme.colors.elevation.elevation01),
    verticalArrangement = Arrangement.Top
) {
    // weight(1f) gives the image whatever is left of the 258dp after the title measures itself, so
    // a two-line title leaves a shorter image than a one-line title.
    ImageComponent(
        modifier = Modifier
            .weight(1.0f)
            .fillMaxWidth(),
        data.coverUrl,
        data.sponsorLogoUrl,
        data.state == AudioStreamingState.PLAYING,
        data.isLive
    )

    TitleComponent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        title = data.title
    )
}

@Composable
fun ImageComponent(
    modifier: Modifier,
    coverUrl: String,
    sponsorLogoUrl: String,
    isPlaying: Boolean,
    isLive: Boolean
) = Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

    // An empty URL skips the Coil painter entirely and shows the placeholder drawable.
    if (coverUrl.isNotEmpty()) {
        val painter = rememberCoilPainter(coverUrl, imageLoader = Coil.imageLoader(LocalContext.current))
        // The placeholder is shown for every load state except Success, so it covers both loading
        // and failed requests; only a successful load swaps in the cropped cover.
        if (painter.loadState is ImageLoadState.Success) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else PhotoPlaceHolder(modifier = Modifier.fillMaxSize(), resId = R.drawable.audio_placeholder)
    } else PhotoPlaceHolder(modifier = Modifier.fillMaxSize(), resId = R.drawable.audio_placeholder)

    // Only a PLAYING state on the data reaches the indicator as PLAYING; every other state becomes
    // STOPPED here.
    PlayingAnimationIndicator(
        modifier = Modifier
            .padding(UefaTheme.sizes.spacing.m)
            .align(Alignment.BottomEnd)
            .width(UefaTheme.sizes.spacing.l)
            .height(UefaTheme.sizes.spacing.l),
        state = if (isPlaying) AudioStreamingState.PLAYING else AudioStreamingState.STOPPED
    )

    // The badge is drawn after the indicator, so in the Box it sits above earlier children, pinned
    // to the top end with extra-small padding.
    if (isLive) {
        LiveNowComponent(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.xs)
                .align(Alignment.TopEnd),
            backgroundColor = UefaTheme.colors.support.support05,
            dotColor = UefaTheme.colors.support.support04A,
            textColor = UefaTheme.colors.neutrals.text05
        )
    }

    SponsorLogo(
        modifier = Modifier
            .padding(UefaTheme.sizes.spacing.m)
            .align(Alignment.BottomStart),
        logoUrl = sponsorLogoUrl
    )
}

@Composable
fun LiveNowComponent(
    modifier: Modifier,
    backgroundColor: Color,
    dotColor: Color,
    textColor: Color
) {
    // Both the 30dp clip and the 24dp border radius are more than half of the 24dp height, so the
    // ends render as semicircles, because Compose caps corner radii at half the smaller side. The
    // border is placed after background, so it draws over the fill.
    val containerModifier = modifier
        .height(24.dp)
        .wrapContentWidth()
        .clip(RoundedCornerShape(30.dp))
        .background(backgroundColor)
        .border(
            width = 1.dp,
            color = UefaTheme.colors.support.support05.copy(alpha = 0.3f),
            shape = RoundedCornerShape(24.dp)
        )
    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This Box centres two circles on the same point, making a 6dp solid dot inside a 12dp
        // halo, with 6dp of space before it and 4dp before the label.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(6.dp, 0.dp, 4.dp, 0.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {

            // alpha comes before background in the chain, so the halo's fill is drawn at 30%
            // opacity while the inner dot stays opaque.
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .alpha(0.3f)
                    .background(dotColor)
            )

            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(dotColor)
            )

        }
        // The label has end padding only, because the dot box already supplies the space at the
        // start.
        Text(
            text = stringResource(R.string.core_lib_draw_card_live_now),
            modifier = Modifier
                .wrapContentSize()
                .padding(end = UefaTheme.sizes.spacing.xs),
            color = textColor,
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.xs_130_System
        )

    }
}

/**
 * Unlike the cover, the logo has no placeholder branch, and since the Box wraps its content, the
 * logo's area takes the loaded image's own size.
 */
@Composable
fun SponsorLogo(modifier: Modifier, logoUrl: String) = Box(modifier = modifier.wrapContentSize()) {
    Image(
        painter = rememberCoilPainter(logoUrl, Coil.imageLoader(LocalContext.current)),
        contentDescription = "",
        contentScale = ContentScale.Crop
    )
}

/**
 * The padding is medium on three sides and a fixed 20dp at the bottom. Together with the two-line
 * cap, it bounds the height that the image's weight depends on.
 */
@Composable
fun TitleComponent(
    modifier: Modifier,
    title: String
) = Box(
    modifier = modifier.padding(
        start = UefaTheme.sizes.spacing.m,
        top = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m, bottom = 20.dp
    )
) {
    // maxLines = 2 caps the title at two lines of this style, so a long title cannot push the
    // cover area to zero height.
    Text(
        text = title,
        color = UefaTheme.colors.neutrals.text01,
        maxLines = 2,
        style = UefaTheme.typography.xl_130_CompetitionBold
    )
}
