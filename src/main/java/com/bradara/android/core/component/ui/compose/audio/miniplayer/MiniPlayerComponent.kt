/*
 * Draws a compact audio mini player bar from an IAudioStreamCardData holder, and draws nothing
 * until that holder's visibility LiveData holds true and its stream LiveData holds a value.
 * MiniPlayerComponent lays out a fixed-height row with a cover photo, a scrolling title with a
 * type-specific subtitle, a play/pause/stop icon and a close button. The photo and the icon both
 * read the same AudioStreamingState, so one state change updates the overlay, the bars or spinner
 * and the icon together. Taps are handed back to the holder's callbacks, and podcasts also get a
 * linear progress bar under the row.
 */
package com.bradara.android.core.component.ui.compose.audio.miniplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.Coil
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.imageloading.ImageLoadState
import com.google.accompanist.imageloading.rememberDrawablePainter
import com.bradara.android.core.component.ui.card.article.brandInteractionColor
import com.bradara.android.core.component.ui.card.article.spacingXs2
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.articles.subtitleColor
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingState
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingType
import com.bradara.android.core.component.ui.compose.audio.PodcastData
import com.bradara.android.core.component.ui.compose.audio.elevation01Color
import com.bradara.android.core.component.ui.compose.audio.text01Color
import com.bradara.android.core.component.ui.compose.bars.DynamicHeightBar
import com.bradara.android.core.component.ui.compose.base.AutoScrollingTitle
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonComponent
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicatorComponent
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MiniPlayerComponent(data: IAudioStreamCardData) {
    // Both LiveData sources are read through observeAsState, so each new emission recomposes this
    // function; before the first emission the value is null.
    val state = data.audioStreamCardData.observeAsState()
    val isMiniplayerVisible = data.isMiniplayerVisibleState.observeAsState()

    // A null visibility value counts as hidden, the same as false, so the bar only appears once
    // the LiveData has emitted true.
    if (isMiniplayerVisible.value != true) return

    state.value?.let { miniPlayer ->
        val height = 54.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = height)
                .background(UefaTheme.elevation01Color),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MiniPlayerPhoto(
                Modifier.requiredSize(height),
                miniPlayer.coverUrl,
                miniPlayer.state
            )
            // With weight 1 the text column takes whatever width is left after the three 54 dp
            // slots.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(UefaTheme.sizes.spacing.xs),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AutoScrollingTitle(
                    miniPlayer.title,
                    UefaTheme.typography.s_130_SystemSemi,
                    UefaTheme.text01Color
                )
                // Only AUDIO_SHOW and PODCAST get a subtitle line, and only when subtitle is not
                // null; any other type shows the title alone.
                when (miniPlayer.type) {
                    AudioStreamingType.AUDIO_SHOW -> miniPlayer.subtitle?.let { SubtitleAudioShow(it) }
                    AudioStreamingType.PODCAST -> miniPlayer.subtitle?.let { SubtitlePodcast(it) }
                    else -> {}
                }
            }
            StateIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(height)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // The whole 54 dp slot is the tap target, not just the icon, and it
                        // forwards the tap to the data holder without changing local state.
                        data.onPlayPauseButtonClick()
                    },
                miniPlayer.type,
                miniPlayer.state
            )
            CloseButtonComponent(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .fillMaxHeight()
                    .width(height),
                backgroundColor = UefaTheme.colors.elevation.elevation03,
                size = CloseButtonSize.L,
                onClick = { data.onCloseButtonClick() })
        }
        // The progress bar is emitted after the Row, as a sibling in the caller's layout, so it
        // appears only where the parent stacks children vertically.
        if (miniPlayer.type == AudioStreamingType.PODCAST) {
            // The cast depends on every item whose type is PODCAST being a PodcastData; any other
            // class with that type would throw here.
            val progress = (miniPlayer as PodcastData).progress

            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = UefaTheme.sizes.spacing.xs3),
                color = UefaTheme.brandInteractionColor,
                backgroundColor = UefaTheme.colors.neutrals.ui04
            )
        }
    }
}

@Composable
fun MiniPlayerPhoto(
    modifier: Modifier,
    imageUrl: String,
    state: AudioStreamingState
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // An empty URL skips the Coil request and goes straight to the placeholder.
        if (imageUrl.isNotEmpty()) {
            val painter =
                rememberCoilPainter(request = imageUrl, imageLoader = LocalContext.current.run {
                    // The image loader is the app-wide Coil loader looked up from the current
                    // Context rather than a new instance per call.
                    Coil.imageLoader(
                        this
                    )
                })
            // The placeholder is shown while the image is loading and also when loading fails; the
            // real image replaces it only on Success.
            if (painter.loadState is ImageLoadState.Success) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                PhotoPlaceHolder(
                    modifier = Modifier.fillMaxSize(),
                    R.drawable.audio_placeholder
                )
            }
        } else {
            PhotoPlaceHolder(
                modifier = Modifier.fillMaxSize(),
                R.drawable.audio_placeholder
            )
        }
        // The half-transparent black box is drawn after the image, so it dims the photo while the
        // stream is loading; matchParentSize keeps it from changing the Box size.
        if (state == AudioStreamingState.LOADING) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.5F))
            )
        }
        // Drawn last, the indicator sits on top of the photo and the loading overlay, centred in
        // an l-by-l spacing square.
        PhotoStateIndicator(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .width(width = UefaTheme.sizes.spacing.l)
                .height(height = UefaTheme.sizes.spacing.l),
            state = state
        )
    }
}

@Composable
fun PhotoPlaceHolder(modifier: Modifier, resId: Int) {
    Image(
        painter = drawablePainter(resId),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PhotoStateIndicator(modifier: Modifier, state: AudioStreamingState) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // PLAYING and STOPPED both show the bar indicator, which picks animated or flat bars
        // itself; LOADING shows a 20 dp white spinner with a 2 dp stroke; other states draw
        // nothing over the photo.
        when (state) {
            AudioStreamingState.PLAYING,
            AudioStreamingState.STOPPED -> {
                PlayingAnimationIndicator(modifier, state)
            }
            AudioStreamingState.LOADING -> {
                CircularProgressIndicator(modifier.requiredSize(20.dp), Color.White, 2.dp)
            }
            else -> {}
        }
    }
}

@Composable
fun PlayingAnimationIndicator(
    modifier: Modifier,
    state: AudioStreamingState
) {
    // Turning the Row by 180 degrees makes its top-aligned bars look bottom-aligned, so they
    // appear to rise from the bottom edge.
    val defModifier =
        modifier
            .requiredSize(size = UefaTheme.sizes.spacing.m)
            .rotate(180F)
    Row(
        modifier = defModifier,
        horizontalArrangement = Arrangement.spacedBy(
            2.dp,
            Alignment.CenterHorizontally
        )
    ) {
        // While playing, three DynamicHeightBar bars are shown; in any other state passed here,
        // three static 4 by 2 dp rounded bars stand in as a paused look.
        if (state == AudioStreamingState.PLAYING) {
            repeat(3) { DynamicHeightBar() }
        } else {
            repeat(3) {
                Box(
                    modifier =
                    Modifier
                        .width(4.dp)
                        .height(2.dp)
                        .clip(shape = RoundedCornerShape(1.dp))
                        .background(
                            color = UefaTheme.colors.neutrals.ui06
                        )
                )
            }
        }
    }
}

@Composable
fun StateIndicator(modifier: Modifier, type: AudioStreamingType, state: AudioStreamingState) {
    // Example: PLAYING with AUDIO_SHOW gives the stop icon, PLAYING with PODCAST gives pause, and
    // STOPPED gives play for either type. LOADING maps exactly like PLAYING, so the icon already
    // shows the action that the current session allows.
    val drawableId = when (state) {
        AudioStreamingState.PLAYING -> when(type) {
            AudioStreamingType.AUDIO_SHOW -> R.drawable.ic_stop_state
            AudioStreamingType.PODCAST -> R.drawable.ic_pause_state
            else -> 0
        }
        AudioStreamingState.STOPPED -> R.drawable.ic_play_state
        AudioStreamingState.LOADING -> when(type) {
            AudioStreamingType.AUDIO_SHOW -> R.drawable.ic_stop_state
            AudioStreamingType.PODCAST -> R.drawable.ic_pause_state
            else -> 0
        }
        else -> 0
    }
    // The drawable is fetched again on each recomposition and tinted in place with the
    // high-contrast interaction colour before it is wrapped in a painter.
    val painter = LocalContext.current.getDrawable(drawableId).apply {
        this?.setTint(UefaTheme.colors.brand.interactionHighContrast.toArgb())
    }

    // The icon keeps its own size and is centred inside the 54 dp slot, which stays the clickable
    // area.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = rememberDrawablePainter(painter),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
        )
    }
}

@Composable
fun SubtitleAudioShow(subtitle: String) {
    // An audio show subtitle reads as a 6 dp live dot, the localized live label, a dot divider and
    // then the subtitle, all centred vertically in one row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        LiveIndicatorComponent(modifier = Modifier.requiredSize(6.dp))
        Text(
            text = stringResource(R.string.core_live_indicator),
            modifier =
            Modifier
                .wrapContentSize()
                .padding(start = UefaTheme.spacingXs2, end = UefaTheme.spacingXs2),
            color = UefaTheme.colors.support.support05,
            style = UefaTheme.typography.xs_110_System,
            textAlign = TextAlign.Start
        )
        DotDivider(color = UefaTheme.colors.neutrals.text02)
        Text(
            text = subtitle,
            modifier =
            Modifier
                .wrapContentSize()
                .padding(start = UefaTheme.spacingXs2),
            color = UefaTheme.subtitleColor,
            style = UefaTheme.typography.xs_110_System,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun SubtitlePodcast(subtitle: String) {
    // A podcast subtitle is plain text in the same colour and style as the audio show subtitle,
    // with no live marker or divider.
    Text(
        text = subtitle,
        modifier =
        Modifier
            .wrapContentSize(),
        color = UefaTheme.subtitleColor,
        style = UefaTheme.typography.xs_110_System,
        textAlign = TextAlign.Start
    )
}
