/*
 * Renders a full-screen Compose audio player for either a live show or a podcast.
 * AudioPlayerScreen observes the LiveData held by an IAudioStreamCardData and passes each non-null
 * value to Content. Content splits the height into two equal halves: the cover art goes on top,
 * and the title and controls go below. The runtime subtype of AudioStreamCardData picks the
 * controls: a live show gets a live badge with only play/stop usable, and a podcast gets a seek
 * bar and all three buttons. User input leaves through one ControlsActions shared by every button
 * and slider, and new state comes back in through the observed data.
 */
package com.bradara.android.core.component.ui.compose.audio.audioplayer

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.Coil
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.imageloading.ImageLoadState
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.component.ui.compose.audio.AudioStreamCardData
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingState
import com.bradara.android.core.component.ui.compose.audio.PodcastData
import com.bradara.android.core.component.ui.compose.audio.miniplayer.IAudioStreamCardData
import com.bradara.android.core.component.ui.compose.audio.miniplayer.PhotoPlaceHolder
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * The Audio Player Screen composable.
 * Shows the player for either a live audio show or a podcast.
 *
 * @param modifier Modifier for styling.
 * @param data The IAudioStreamCardData whose observed AudioStreamCardData is shown. AudioShowData
 * and PodcastData get their own controls.
 */
@Composable
fun AudioPlayerScreen(modifier: Modifier, data: IAudioStreamCardData) {
    // Built once and kept across recompositions; because remember has no key, passing a different
    // data object later does not rebuild it.
    val controlsActions = remember { ControlsActions(data) }
    // With no initial value this is null until the LiveData has emitted, and each later emission
    // recomposes the screen.
    val streamData = data.audioStreamCardData.observeAsState()
    Box(modifier = modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(size = 8.dp))
        .background(
            brush = Brush.verticalGradient(
                listOf(
                    UefaTheme.colors.brand.secondary02,
                    UefaTheme.colors.elevation.elevation01
                )
            )
        )) {
        // While no value has arrived, only the rounded gradient background is drawn.
        streamData.value?.let {
            Content(it, controlsActions)
        }
    }
}

/**
 * Lays out the player for one snapshot of stream data and hands controlsActions down to every
 * interactive child.
 */
@Composable
fun Content(data: AudioStreamCardData, controlsActions: ControlsActions) {
    Column(modifier = Modifier
        .padding(
            horizontal = UefaTheme.sizes.spacing.xl,
            vertical = 0.dp
        )
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Both inner columns use weight(1f), so each takes exactly half of the height left after
        // padding, whatever its content needs.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SlideDownIndicator()
            CoverImage(coverUrl = data.coverUrl)
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Title(data.title)
            // Controls depend on the concrete subtype; any other AudioStreamCardData shows just
            // the title and volume slider, with no playback buttons.
            when (data) {
                is AudioShowData -> {
                    LiveIndicatorBar()
                    // Passing false disables backward and forward and makes the playing state show
                    // a stop icon rather than pause.
                    AudioControlButtons(
                        hasAllButtonEnabled = false,
                        isPlaying = data.state == AudioStreamingState.PLAYING,
                        controlsActions = controlsActions
                    )
                }
                is PodcastData -> {
                    // The seek bar goes above the buttons, and only podcasts have a known position
                    // and length to show.
                    PodcastProgressBar(
                        controlsActions,
                        data.progress,
                        data.timePassed,
                        data.totalTime
                    )
                    AudioControlButtons(
                        hasAllButtonEnabled = true,
                        isPlaying = data.state == AudioStreamingState.PLAYING,
                        controlsActions = controlsActions
                    )
                }
            }
            // Volume is outside the when, so it appears for every subtype.
            VolumeSlider(data.volumeValue, controlsActions)
        }
    }
}

/**
 * The backward, play/pause and forward buttons of the player.
 *
 * @param hasAllButtonEnabled Whether backward and forward are enabled. While playing, it also
 * shows pause instead of stop.
 * @param isPlaying Whether the audio is currently playing.
 */
@Composable
fun AudioControlButtons(
    hasAllButtonEnabled: Boolean,
    isPlaying: Boolean,
    controlsActions: ControlsActions
) {
    // Explicit tints are needed because Icon is given a tint here, so the disabled look must be
    // chosen by hand rather than coming from IconButton.
    val tintColor = UefaTheme.colors.brand.interactionHighContrast
    val disabledTintColor = UefaTheme.colors.neutrals.ui03
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = UefaTheme.sizes.spacing.m,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled blocks clicks when false; the grey tint below is what makes the disabled state
        // visible.
        IconButton(
            onClick = { controlsActions.onBackwardClick() },
            modifier = Modifier.size(60.dp),
            enabled = hasAllButtonEnabled
        ) {
            Icon(
                painter = drawablePainter(R.drawable.ic_backward),
                contentDescription = "",
                tint = if (hasAllButtonEnabled) tintColor else disabledTintColor
            )
        }
        // Has no enabled flag, so play/pause stays clickable for live shows and podcasts alike;
        // the function-typed property is passed as the handler directly.
        IconButton(
            onClick = controlsActions.onPlayPauseClick,
            modifier = Modifier.size(72.dp)
        ) {
            Icon(
                painter = drawablePainter(
                    if (isPlaying) {
                        // For example, a playing live show (false) shows the stop icon, a playing
                        // podcast (true) shows pause, and any state other than PLAYING shows play.
                        if (hasAllButtonEnabled) R.drawable.ic_pause_circle else R.drawable.ic_stop_circle
                    } else {
                        R.drawable.ic_play_circle
                    }
                ),
                contentDescription = "",
                tint = UefaTheme.colors.brand.interactionHighContrast
            )
        }
        IconButton(
            onClick = { controlsActions.onForwardClick() },
            modifier = Modifier.size(60.dp),
            enabled = hasAllButtonEnabled
        ) {
            Icon(
                painter = drawablePainter(R.drawable.ic_forward),
                contentDescription = "",
                tint = if (hasAllButtonEnabled) tintColor else disabledTintColor
            )
        }
    }
}

@Composable
fun CoverImage(coverUrl: String) {
    // wrapContentSize lets the box take the size of whichever child is shown: the 312dp image or
    // the placeholder.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(shape = RoundedCornerShape(size = UefaTheme.sizes.spacing.xs)),
        contentAlignment = Alignment.Center
    ) {
        // An empty URL skips Coil entirely and goes straight to the placeholder.
        if (coverUrl.isEmpty()) {
            PhotoPlaceHolder(modifier = Modifier.fillMaxSize(), R.drawable.audio_placeholder)
        } else {
            val imagePainter = rememberCoilPainter(
                coverUrl,
                imageLoader = Coil.imageLoader(LocalContext.current)
            )
            // The placeholder is shown in every load state except Success, including while loading
            // and after a failure; only a loaded image is drawn, cropped to a 312dp square.
            if (imagePainter.loadState is ImageLoadState.Success) {
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier.size(312.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                PhotoPlaceHolder(modifier = Modifier.fillMaxSize(), R.drawable.audio_placeholder)
            }
        }
    }
}

@Composable
fun LiveIndicatorBar() {
    // Two layers share the centre: a 3dp full-width line behind, with a 52×28dp pill badge drawn
    // on top of it.
    Box {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 3.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(size = 20.dp))
                .background(
                    color = UefaTheme.colors.neutrals.ui03
                )
        )
        Box(
            modifier = Modifier
                .width(width = 52.dp)
                .height(height = 28.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(size = 20.dp))
                .border(
                    width = 1.dp,
                    color = UefaTheme.colors.neutrals.ui06,
                    shape = RoundedCornerShape(size = 24.dp)
                )
                .background(
                    color = UefaTheme.colors.elevation.elevation03
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label comes from a string resource, so it follows the device locale.
            Text(
                text = stringResource(id = R.string.core_live_indicator),
                color = UefaTheme.colors.neutrals.ui06,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.s_110_System
            )
        }
    }
}

/**
 * The Podcast Progress Bar composable.
 * Hosts the slider and the time passed and total time fields.
 *
 * @param progress The progress of the slider; the user dragging it also changes it.
 * @param timePassed The time passed for the current podcast as string.
 * @param totalTime The total time of the current podcast as string.
 */
@Composable
fun PodcastProgressBar(
    controlsActions: ControlsActions,
    progress: Float,
    timePassed: String,
    totalTime: String
) {
    // Stacks the seek slider above a row of elapsed and total time labels.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on progress, so the slider state is reseeded whenever a new progress value
        // arrives. Dragging also changes it.
        val transientProgress = remember(progress) { mutableStateOf(value = progress) }
        // Slider's default range is 0 to 1, so progress is expected as a fraction. Each drag step
        // moves the local state, so the thumb follows the finger, and it also forwards the value.
        // Example: progress is 0.4 and the user drags to 0.6. A later emission of 0.61 reseeds the
        // state to 0.61, but a repeated 0.4 leaves the key unchanged, so the thumb stays at 0.6.
        Slider(
            value = transientProgress.value,
            onValueChange = {
                transientProgress.value = it
                controlsActions.onProgressChanged(it)
            },
            modifier = Modifier.fillMaxWidth(),
            colors = customSliderColors()
        )
        // SpaceBetween pins the elapsed time to the left edge and the total time to the right
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xs,
                    vertical = 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = timePassed,
                color = UefaTheme.colors.neutrals.text02,
                style = UefaTheme.typography.xs_110_System
            )
            Text(
                text = totalTime,
                color = UefaTheme.colors.neutrals.text02,
                style = UefaTheme.typography.xs_110_System
            )
        }
    }

}

@Composable
fun SlideDownIndicator() {
    // Full-width box that centres the down arrow, with large padding around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UefaTheme.sizes.spacing.l),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = drawablePainter(R.drawable.ic_down_arrow),
            contentDescription = ""
        )
    }
}

/**
 * The title composable of the player screen.
 *
 * @param title The title text to set.
 */
@Composable
fun Title(title: String) {
    // Full-width box plus TextAlign.Center keeps long titles centred even when they wrap onto
    // several lines.
    Box(modifier = Modifier
        .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = UefaTheme.colors.neutrals.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.l_110_SystemSemi
        )
    }
}

/**
 * The Volume slider for the player.
 *
 * @param volumeValue The volume level to set the slider to.
 */
@Composable
fun VolumeSlider(volumeValue: Float, controlsActions: ControlsActions) {
    // Row layout: fixed 20dp quiet icon, the slider, and a fixed 20dp loud icon.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = drawablePainter(R.drawable.ic_sound_down),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        // Holds no local state, unlike the progress slider: the thumb moves only after
        // onVolumeChanged leads to new data with a changed volumeValue. The default range is 0 to
        // 1.
        Slider(
            value = volumeValue,
            onValueChange = {
                controlsActions.onVolumeChanged(it)
            },
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xs2,
                    vertical = 0.dp
                ),
            colors = customSliderColors()
        )
        Image(
            painter = drawablePainter(R.drawable.ic_sound_up_white),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Shared by the progress and volume sliders so their track and thumb colours match.
 */
@Composable
private fun customSliderColors(): SliderColors {
    return SliderDefaults.colors(
        inactiveTrackColor = UefaTheme.colors.neutrals.ui03,
        activeTrackColor = UefaTheme.colors.brand.interaction,
        thumbColor = UefaTheme.colors.neutrals.text01
    )
}
