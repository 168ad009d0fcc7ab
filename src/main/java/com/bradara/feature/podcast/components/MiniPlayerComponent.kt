/*
 * Draws a compact audio player bar from an IAudioStreamCardData source, observing its
 * playback-state and progress LiveData and drawing nothing until both allow it. The top row places
 * cover art with a state overlay, an auto-scrolling title with a subtitle chosen by streaming
 * type, a state button and a close button. Podcasts also get a linear progress bar under the row.
 * Every child reads its type and state from the same progress snapshot, so the photo overlay, the
 * subtitle and the button icon change together on each recomposition.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.bars.DynamicHeightBar
import com.bradara.android.core.component.ui.compose.base.AutoScrollingTitle
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonComponent
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * One height serves as the square photo size and the width of both button columns. That makes
 * three fixed 54dp blocks, and the title column gets whatever width is left.
 */
private val MINI_PLAYER_HEIGHT = 54.dp
/**
 * Used both as the gap between indicator bars and as the height of the flat bars drawn when
 * playback is stopped.
 */
private val INDICATOR_SPACE = 2.dp
/**
 * The same bar count is used by the animated branch and the static branch, so the indicator keeps
 * its width when the state changes.
 */
private const val NUMBER_OF_BARS = 3

@Composable
fun MiniPlayerComponent(data: IAudioStreamCardData) {
    // observeAsState yields null until the LiveData first emits, and a new emission triggers
    // recomposition.
    val progress = data.playbackProgress.observeAsState()
    val playbackState = data.playbackState.observeAsState()
    // Only an exact true shows the player; false, or null before the first emission, returns
    // without drawing anything.
    if (playbackState.value != true) return
    // With no progress snapshot there is nothing to show, so the bar is skipped even while
    // playback state is true.
    val audioShowData = progress.value ?: return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(MINI_PLAYER_HEIGHT)
                .background(color = UefaTheme.colors.surface.primary),
            verticalAlignment = Alignment.Top,
        ) {
            MiniPlayerPhoto(
                modifier = Modifier.size(MINI_PLAYER_HEIGHT),
                imageUrl = audioShowData.coverUrl,
                state = audioShowData.state
            )
            // weight(1f) takes the width left after the three 54dp blocks. On a 360dp-wide screen
            // that is 360 - 162 = 198dp, before the spacing padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(UefaTheme.dimensions.spacing.s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AutoScrollingTitle(
                    title = audioShowData.title,
                    textStyle = UefaTheme.typography.titleSmall,
                    color = UefaTheme.colors.content.primary
                )
                val subtitle = audioShowData.subtitle
                // Only AUDIO_SHOW and PODCAST get a subtitle; any other type leaves the title
                // alone in the column.
                when (audioShowData.type) {
                    AudioStreamingType.AUDIO_SHOW ->
                        SubtitleAudioShow(subtitle)
                    AudioStreamingType.PODCAST ->
                        SubtitlePodcast(subtitle)
                    else -> Unit
                }
            }
            // A tap always calls data.skipToNext(), whichever play, pause or stop icon is
            // currently shown.
            StateIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(MINI_PLAYER_HEIGHT)
                    .align(Alignment.CenterVertically),
                type = audioShowData.type,
                state = audioShowData.state,
                onButtonClick = { data.skipToNext() }
            )
            // The close button is centred vertically in a 54dp-wide slot, and a tap calls
            // data.play().
            CloseButtonComponent(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentHeight()
                    .width(MINI_PLAYER_HEIGHT),
                iconColor = UefaTheme.colors.surface.inverse,
                size = CloseButtonSize.L,
                onClick = { data.play() }
            )
        }
        // audioShowData.progress is passed as the indicator's fraction, where 0 is empty and 1 is
        // full. The bar sits under the row, outside its fixed height.
        if (audioShowData.type == AudioStreamingType.PODCAST) {
            LinearProgressIndicator(
                progress = audioShowData.progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(UefaTheme.dimensions.spacing.xxs),
                backgroundColor = UefaTheme.colors.content.tertiary,
                color = UefaTheme.colors.accent.primary,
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
    Box(modifier = modifier) {
        // The same placeholder drawable is used while loading and on error, so the square never
        // stays blank.
        val request = LocalContext.current.imageRequestBuilder()
            .placeholder(R.drawable.audio_placeholder)
            .error(R.drawable.audio_placeholder)
            .data(imageUrl)
            .build()
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The dimming layer is drawn after the image and before the state indicator, so the
        // spinner appears on top of the darkened cover.
        if (state == AudioStreamingState.LOADING) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
        PhotoStateIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .width(UefaTheme.dimensions.spacing.xl)
                .height(UefaTheme.dimensions.spacing.xl),
            state = state
        )
    }
}

@Composable
fun PhotoStateIndicator(
    modifier: Modifier,
    state: AudioStreamingState
) {
    Box(modifier = modifier) {
        // PLAYING and STOPPED both draw the bar indicator, which then picks animated or flat bars.
        // LOADING draws a spinner, and any other state leaves the box empty.
        when (state) {
            AudioStreamingState.PLAYING, AudioStreamingState.STOPPED ->
                PlayingAnimationIndicator(modifier, state)
            AudioStreamingState.LOADING ->
                CircularProgressIndicator(
                    modifier = modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            else -> Unit
        }
    }
}

@Composable
fun PlayingAnimationIndicator(
    modifier: Modifier,
    state: AudioStreamingState
) {
    // The 180° rotation flips the row, so bars aligned to Top appear anchored at the bottom and
    // seem to grow upward.
    Row(
        modifier = modifier
            .size(UefaTheme.dimensions.spacing.l)
            .rotate(180f),
        horizontalArrangement = Arrangement.spacedBy(INDICATOR_SPACE, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        when (state) {
            AudioStreamingState.PLAYING -> {
                // Each DynamicHeightBar animates on its own; three of them sit side by side with
                // 2dp gaps.
                repeat(NUMBER_OF_BARS) {
                    DynamicHeightBar()
                }
            }
            else -> {
                // When not playing, each bar is a flat 4dp by 2dp rounded block in the disabled
                // colour, standing in for the animated bars.
                repeat(NUMBER_OF_BARS) {
                    Box(
                        modifier = Modifier
                            .width(4.dp)
                            .height(INDICATOR_SPACE)
                            .clip(RoundedCornerShape(UefaTheme.dimensions.corners.small))
                            .background(UefaTheme.colors.content.disabled)
                    )
                }
            }
        }
    }
}

@Composable
fun StateIndicator(
    modifier: Modifier,
    type: AudioStreamingType,
    state: AudioStreamingState,
    onButtonClick: () -> Unit
) {
    Box(modifier = modifier) {
        IconButton(onClick = onButtonClick, modifier = Modifier.fillMaxSize()) {
            // While PLAYING or LOADING, AUDIO_SHOW shows a stop icon and other types show pause;
            // every other state shows play. For example, a podcast that is loading shows pause.
            val icon = when (state) {
                AudioStreamingState.PLAYING, AudioStreamingState.LOADING ->
                    if (type == AudioStreamingType.AUDIO_SHOW) {
                        R.drawable.ic_stop_state
                    } else {
                        R.drawable.ic_pause_state
                    }
                else -> R.drawable.ic_play_state
            }
            Icon(
                painter = rememberAsyncImagePainter(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                tint = UefaTheme.colors.brand.interactionHighContrast
            )
        }
    }
}

@Composable
fun SubtitleAudioShow(subtitle: String) {
    // The row reads from left to right as live dot, the localized live label, a dot divider, and
    // then the subtitle.
    Row(verticalAlignment = Alignment.CenterVertically) {
        LiveIndicator(
            modifier = Modifier.requiredSize(12.dp)
        )
        Text(
            text = stringResource(R.string.core_live_indicator),
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = UefaTheme.dimensions.spacing.xs, end = UefaTheme.dimensions.spacing.xs),
            color = UefaTheme.colors.status.live,
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.caption
        )
        DotDivider(color = UefaTheme.colors.content.secondary)
        Text(
            text = subtitle,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = UefaTheme.dimensions.spacing.xs),
            color = UefaTheme.colors.content.secondary,
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.caption
        )
    }
}

@Composable
fun SubtitlePodcast(subtitle: String) {
    Text(
        text = "$subtitle ${stringResource(R.string.min_left)}",
        modifier = Modifier
            .wrapContentWidth(),
        color = UefaTheme.colors.content.secondary,
        textAlign = TextAlign.Start,
        style = UefaTheme.typography.caption
    )
}
