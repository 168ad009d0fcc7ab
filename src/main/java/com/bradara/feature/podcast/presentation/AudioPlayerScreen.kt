/*
 * Renders the player card for an audio stream, built from LiveData that the caller supplies.
 * AudioPlayerScreen observes data.playbackProgress and passes each emitted AudioShowData to
 * Content. Content stacks a cover area above a controls area. The controls show the title, then
 * either a live bar (AUDIO_SHOW) or a seek slider with times (PODCAST), then the buttons and the
 * volume slider. One ControlsActions instance is shared by the buttons and both sliders. Each
 * slider keeps its own local state, so the thumb stays under the finger while incoming values
 * change.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.formatDuration
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.components.IAudioStreamCardData
import com.bradara.uel.R
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState

/**
 * Draws the backward, play/pause and forward buttons. The skip buttons are enabled and tinted with
 * the accent colour only for PODCAST; for every other type they are disabled and use the disabled
 * colour. The middle button has no enabled flag, so it responds for every type.
 */
@Composable
internal fun AudioControlButtons(
    type: AudioStreamingType,
    isPlaying: Boolean,
    controlsActions: ControlsActions,
) {
    // Both skip icons use these two colours, so they always share the same tint.
    val playerClickableColor = UefaTheme.colors.accent.primary
    val playerInfoNotClickableColor = UefaTheme.colors.content.disabled

    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = { controlsActions.onBackwardClick() },
            modifier = Modifier.wrapContentSize(),
            enabled = (type == AudioStreamingType.PODCAST),
        ) {
            Icon(
                painter = drawablePainter(R.drawable.ic_backward),
                contentDescription = "",
                modifier = Modifier.size(40.dp),
                tint =
                    when (type) {
                        AudioStreamingType.PODCAST -> {
                            playerClickableColor
                        }

                        else -> {
                            playerInfoNotClickableColor
                        }
                    },
            )
        }
        // onPlayPauseClick is passed directly as the click handler, so it must already have the ()
        // -> Unit shape.
        IconButton(
            onClick = controlsActions.onPlayPauseClick,
            modifier = Modifier.wrapContentSize(),
        ) {
            Icon(
                painter =
                    drawablePainter(
                        if (isPlaying) {
                            // The icon depends on both flags. For example, a playing AUDIO_SHOW
                            // shows the stop icon, a playing PODCAST shows pause, and anything not
                            // playing shows play.
                            when (type) {
                                AudioStreamingType.PODCAST -> {
                                    R.drawable.ic_pause_circle
                                }

                                else -> {
                                    R.drawable.ic_stop_circle
                                }
                            }
                        } else {
                            R.drawable.ic_play_circle
                        },
                    ),
                contentDescription = "",
                modifier = Modifier.size(72.dp),
                tint = UefaTheme.colors.accent.primary,
            )
        }
        IconButton(
            onClick = { controlsActions.onForwardClick() },
            modifier = Modifier.wrapContentSize(),
            enabled = (type == AudioStreamingType.PODCAST),
        ) {
            Icon(
                painter = drawablePainter(R.drawable.ic_forward),
                contentDescription = "",
                modifier = Modifier.size(40.dp),
                tint =
                    when (type) {
                        AudioStreamingType.PODCAST -> {
                            playerClickableColor
                        }

                        else -> {
                            playerInfoNotClickableColor
                        }
                    },
            )
        }
    }
}

/**
 * Applies the caller's modifier first, then fills, clips and paints the vertical brand gradient.
 * The content appears only once playback data exists.
 */
@Composable
internal fun AudioPlayerScreen(
    modifier: Modifier,
    data: IAudioStreamCardData,
) {
    // remember has no key, so the ControlsActions built from the first data instance is kept
    // across recompositions.
    val actions = remember { ControlsActions(data) }
    // observeAsState is given no initial value, so this is null until the LiveData holds a value.
    val playbackProgress by data.playbackProgress.observeAsState()

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(UefaTheme.sizes.corners.medium))
                .background(
                    Brush.verticalGradient(
                        listOf(
                            UefaTheme.colors.brand.primary01,
                            UefaTheme.colors.brand.primary02,
                        ),
                    ),
                ),
    ) {
        // While no progress has been emitted, only the empty gradient box is shown.
        playbackProgress?.let { Content(data = it, actions = actions) }
    }
}

/**
 * Splits the padded height 0.8 : 1.2 between the cover column and the controls column, which gives
 * 40% and 60% of the space. The cover therefore scales with screen height.
 */
@Composable
private fun Content(
    data: AudioShowData,
    actions: ControlsActions,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.large)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Column(
            modifier =
                Modifier
                    .weight(0.8f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SlideDownIndicator()
            CoverImage(data.coverUrl)
        }
        Column(
            modifier = Modifier.weight(1.2f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Title(data.title)
            // Only the middle row differs by type: a live bar for AUDIO_SHOW, or a seek slider
            // with times for PODCAST.
            when (data.type) {
                AudioStreamingType.AUDIO_SHOW -> {
                    LiveIndicatorBar()
                    // isPlaying is true only for AudioStreamingState.PLAYING. Every other state
                    // shows the play icon.
                    AudioControlButtons(data.type, data.state == AudioStreamingState.PLAYING, actions)
                }

                AudioStreamingType.PODCAST -> {
                    // timePassed and totalTime are formatted here, so the progress bar receives
                    // ready-made strings.
                    PodcastProgressBar(
                        actions,
                        data.progress,
                        data.timePassed.formatDuration(),
                        data.totalTime.formatDuration(),
                    )
                    AudioControlButtons(data.type, data.state == AudioStreamingState.PLAYING, actions)
                }
            }
            // The volume slider is shown for both types, below the buttons.
            VolumeSlider(data.volumeValue, actions)
        }
    }
}

/**
 * Takes the full height of its parent column and is forced square, so its width follows that
 * height. The crop then fills the square.
 */
@Composable
internal fun CoverImage(coverUrl: String) {
    Box(
        modifier =
            Modifier
                .fillMaxHeight(1f)
                .withAspectRatio(AspectRatio.SQUARE)
                .clip(RoundedCornerShape(UefaTheme.sizes.corners.medium)),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter =
                rememberAsyncImagePainter(
                    LocalContext
                        .current
                        .imageRequestBuilder()
                        .apply {
                            // The same placeholder drawable is used while loading and on failure,
                            // so a bad or empty URL still shows an image.
                            placeholder(R.drawable.audio_placeholder)
                            error(R.drawable.audio_placeholder)
                            data(coverUrl)
                        }.build(),
                ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Overlays a centred 28x52 pill, bordered and labelled with the live string, on a full-width 3dp
 * line. The pill is the later child, so it is drawn on top and hides the middle of the line.
 */
@Composable
private fun LiveIndicatorBar() {
    Box(
        modifier = Modifier,
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl3))
                    .background(UefaTheme.colors.content.disabled),
        )
        Box(
            modifier =
                Modifier
                    .height(28.dp)
                    .width(52.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl3))
                    .border(
                        width = 1.dp,
                        color = UefaTheme.colors.content.highlight,
                        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xl3),
                    ).background(UefaTheme.colors.background.badge),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.core_live_indicator),
                color = UefaTheme.colors.content.highlight,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.label,
            )
        }
    }
}

@Composable
internal fun PodcastProgressBar(
    controlsActions: ControlsActions,
    progress: Float,
    timePassed: String,
    totalTime: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Keyed on progress, so a new state holding the incoming value is created each time
        // progress changes. When the user is not touching the slider, this is what it shows.
        val value = remember(progress) { mutableStateOf(progress) }
        // Unkeyed, so it survives progress updates and holds the last position the user dragged
        // to.
        val fixedValue = remember { mutableStateOf(progress) }
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val isDragged by interactionSource.collectIsDraggedAsState()
        // While pressed or dragged, the slider shows fixedValue; otherwise it shows value. For
        // example, if the user drags to 0.6 while progress ticks from 0.30 to 0.31, the thumb
        // stays at 0.6. After release, the next progress change replaces value, and the thumb
        // follows playback again.
        val sliderValue =
            remember(isPressed, isDragged, progress) {
                derivedStateOf {
                    if (isPressed || isDragged) {
                        fixedValue.value
                    } else {
                        value.value
                    }
                }
            }
        // onValueChange writes both states, so the thumb tracks the finger whichever state is
        // being shown. The lambda is rebuilt only when either state object is recreated.
        Slider(
            value = sliderValue.value,
            onValueChange = remember(value, fixedValue) {
                { newValue ->
                    value.value = newValue
                    fixedValue.value = newValue
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onValueChangeFinished = {
                value.value = fixedValue.value
                controlsActions.data.setPlaybackSpeed(fixedValue.value)
            },
            interactionSource = interactionSource,
            colors = sliderColors(),
        )
        // Elapsed time sits at the left end and total time at the right, under the slider.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UefaTheme.sizes.spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = timePassed,
                color = UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.caption,
            )
            Text(
                text = totalTime,
                color = UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.caption,
            )
        }
    }
}

/**
 * A small centred down-arrow icon at the top of the cover column.
 */
@Composable
private fun SlideDownIndicator() {
    Box(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(UefaTheme.sizes.spacing.medium),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = drawablePainter(R.drawable.ic_down_arrow),
            contentDescription = "",
            modifier = Modifier.height(10.dp).width(29.dp),
            tint = UefaTheme.colors.content.indicator,
        )
    }
}

/**
 * Full-width box, so the title text is centred even when it is shorter than the card.
 */
@Composable
internal fun Title(title: String) {
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.title,
        )
    }
}

/**
 * Same press/drag scheme as the progress bar, but with the roles swapped. value is unkeyed and
 * holds the drag position, while fixedValue is keyed on volume and follows the incoming level.
 */
@Composable
internal fun VolumeSlider(
    volume: Float,
    controlsActions: ControlsActions,
) {
    val value = remember { mutableStateOf(volume) }
    // Recreated whenever volume changes, so an external volume update moves the thumb when it is
    // not being touched.
    val fixedValue = remember(volume) { mutableStateOf(volume) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()
    // Keyed on volume only, so it is rebuilt together with fixedValue. Press and drag changes are
    // picked up because isPressed and isDragged are State reads inside derivedStateOf. For
    // example, with volume at 0.5 and a drag to 0.8, the thumb shows 0.8 from value.
    val sliderValue =
        remember(volume) {
            derivedStateOf {
                if (isPressed || isDragged) {
                    value.value
                } else {
                    fixedValue.value
                }
            }
        }
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = drawablePainter(R.drawable.ic_sound_down),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
        )
        // weight(1f) lets the slider fill the space between the two 30dp speaker icons.
        Slider(
            value = sliderValue.value,
            onValueChange = remember(fixedValue, value) {
                { newValue ->
                    fixedValue.value = newValue
                    value.value = newValue
                }
            },
            modifier = Modifier.weight(1f),
            onValueChangeFinished = {
                fixedValue.value = value.value
                controlsActions.data.seekTo(value.value)
            },
            colors = sliderColors(),
        )
        Image(
            painter = drawablePainter(R.drawable.ic_sound_up_white),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
        )
    }
}

/**
 * Shared by both sliders, so the seek and volume tracks look the same.
 */
@Composable
private fun sliderColors(): SliderColors {
    return SliderDefaults.colors(
        thumbColor = UefaTheme.colors.content.primary,
        activeTrackColor = UefaTheme.colors.accent.primary,
        inactiveTrackColor = UefaTheme.colors.content.disabled,
    )
}
