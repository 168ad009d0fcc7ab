/*
 * Shows a poll-game video as three stacked layers: a background copy played by a separate
 * ExoPlayer, a dimming overlay, and a foreground view bound to the manager's player, with a thin
 * time bar at the bottom. The LaunchedEffect in PollGamesVideoPlayerComponent reacts to
 * VideoPlayState and shouldPlay and drives both players through the manager and exoPlayerBack. A
 * remembered position carries the last known playback offset between state changes. When the state
 * is stopped, both video views leave composition and a poster image fades in instead. ProgressBar
 * polls the player every 150 ms while playing and pushes the values into an ExoPlayer
 * DefaultTimeBar.
 */
package com.bradara.feature.pollgames.ui.components

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.dpToPx
import com.bradara.feature.pollgames.ui.VideoPlayState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared by both poster images: a 500 ms fade-in with the common easing curve.
 */
val enterTransition: EnterTransition = fadeIn(animationSpec = tween(500, easing = easing))

/**
 * The fade-out waits 500 ms and then fades for 500 ms, so a poster stays fully visible for half a
 * second after playback resumes, covering the video view while it gets its first frame.
 */
val exitTransition: ExitTransition = fadeOut(animationSpec = tween(500, delayMillis = 500, easing = easing))

@Composable
fun BackVideoWithImage(
    modifier: Modifier,
    exoPlayer: ExoPlayer,
    playState: VideoPlayState,
    videoAsset: VideoAsset,
) {
    val context = LocalContext.current
    // Leaving this branch disposes the view, so a later non-stopped state builds a fresh view
    // whose player is unset, and update attaches exoPlayerBack again.
    if (!playState.isStopped) {
        AndroidView(
            factory = {
                StyledPlayerView(context).apply {
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
            },
            modifier = modifier.fillMaxSize().wrapContentHeight(),
            update = { view ->
                if (playState.isPlaying && view.player != exoPlayer) {
                    // The player check in the condition means attach, prepare and setMediaItem run
                    // once per view rather than on every recomposition; with a null url the player
                    // keeps whatever media it already had.
                    view.apply {
                        player = exoPlayer
                        exoPlayer.prepare()
                        videoAsset.url?.let {
                            exoPlayer.setMediaItem(MediaItem.fromUri(it))
                        }
                    }
                }
            },
        )
    }
    // The background poster is cropped to full width, unlike the foreground poster, which is fixed
    // to a wide-screen ratio.
    AnimatedVisibility(visible = playState.isStopped, enter = enterTransition, exit = exitTransition) {
        Image(
            painter = rememberAsyncImagePainter(videoAsset.imageUrl),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().withVerticalGradient(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun PollGamesVideoPlayerComponent(
    modifier: Modifier,
    videoPlayerManager: VideoPlayerManager,
    exoPlayerBack: ExoPlayer,
    videoAsset: VideoAsset,
    hideBack: Boolean = false,
    playingState: VideoPlayState,
    shouldPlay: Boolean,
    resizeMode: Int,
) {
    val context = LocalContext.current
    // Offset in milliseconds where the background player should resume when the manager has to
    // start the asset from scratch.
    var position by remember { mutableStateOf(0L) }
    // Restarts whenever playingState or shouldPlay changes. When shouldPlay is false, the players
    // are left alone and only position is updated.
    LaunchedEffect(playingState, shouldPlay) {
        when (playingState) {
            VideoPlayState.PLAYING -> {
                if (shouldPlay) {
                    videoPlayerManager.stop(false)
                    // A matching non-null videoId means the manager already holds this asset, so
                    // it only resumes. Any other case, including a null id, starts the asset anew
                    // and seeks the background copy to the saved offset. For example, after a
                    // pause at 12000 ms, position is 12000 and the back player seeks there.
                    if (videoAsset.videoId != null) if (videoAsset.videoId == videoPlayerManager.currentAsset?.videoId) {
                        videoPlayerManager.resume()
                    } else {
                        videoPlayerManager.play(context, videoAsset, false, true)
                        exoPlayerBack.seekTo(position)
                    } else {
                        videoPlayerManager.play(context, videoAsset, false, true)
                        exoPlayerBack.seekTo(position)
                    }
                    // Both branches end with the background player running, so it plays alongside
                    // the foreground video.
                    exoPlayerBack.play()
                }
                // Read right after the play or resume calls, so this records the manager's
                // position at the moment playback starts.
                position = videoPlayerManager.currentPosition()
            }
            VideoPlayState.PAUSED -> {
                if (shouldPlay) {
                    videoPlayerManager.pause(videoAsset.videoId, true)
                    exoPlayerBack.pause()
                    // This uses the manager's current position, where the main video paused.
                    exoPlayerBack.seekTo(videoPlayerManager.currentPosition())
                }
                // Saved even when shouldPlay is false, so a later PLAYING can still seek the back
                // player to this offset.
                position = videoPlayerManager.currentPosition()
            }
            VideoPlayState.STOPPED -> {
                if (shouldPlay) {
                    videoPlayerManager.pause(videoAsset.videoId, true)
                    exoPlayerBack.pause()
                    exoPlayerBack.seekTo(0)
                }
                // Resetting to 0 makes the next fresh start of the background copy begin from the
                // start.
                position = 0L
            }
        }
    }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (!hideBack) BackVideoWithImage(modifier, exoPlayerBack, playingState, videoAsset)
        val backgroundColor = UefaTheme.colors.background.primary
        // A 0.9-alpha fill of the theme background lies over the back video, so only a faint tenth
        // of it shows through.
        Box(modifier = Modifier.fillMaxWidth().alpha(0.9f).background(backgroundColor))
        if (!playingState.isStopped) {
            AndroidView(
                factory = {
                    StyledPlayerView(context).apply {
                        useController = false
                        this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        // The shutter uses the same colour as the overlay, so until the first
                        // frame arrives the view looks like the overlay instead of a black box.
                        setShutterBackgroundColor(backgroundColor.toArgb())
                    }
                },
                modifier = modifier.fillMaxSize().wrapContentHeight(),
                update = { view ->
                    if (playingState.isPlaying && view.player != videoPlayerManager.exoPlayer) {
                        view.player = videoPlayerManager.exoPlayer
                    }
                    view.resizeMode = resizeMode
                },
            )
        }
        AnimatedVisibility(visible = playingState.isStopped, enter = enterTransition, exit = exitTransition) {
            Image(
                painter = rememberAsyncImagePainter(videoAsset.imageUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().withAspectRatio(AspectRatio.WIDE_SCREEN).withVerticalGradient(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // Duration falls back to 0 when the manager has no videoPlayer; ProgressBar then raises it
        // to at least 1.
        ProgressBar(
            modifier = modifier.align(Alignment.BottomCenter),
            playingState = playingState,
            getDuration = { videoPlayerManager.videoPlayer?.getDuration() ?: 0L },
            getCurrentPosition = { videoPlayerManager.currentPosition() },
        )
    }
}

@Composable
fun ProgressBar(
    modifier: Modifier,
    playingState: VideoPlayState,
    getDuration: () -> Long,
    getCurrentPosition: () -> Long,
) {
    val context = LocalContext.current
    var durationState by remember { mutableStateOf(0L) }
    var positionState by remember { mutableStateOf(0L) }
    // Keyed on playingState only: leaving a playing state cancels the loop, and the bar keeps
    // showing the last polled values.
    LaunchedEffect(playingState) {
        if (playingState.isPlaying) {
            coroutineScope {
                // Polls the player while playing to keep the time bar in sync
                launch {
                    while (true) {
                        positionState = getCurrentPosition().coerceAtLeast(0)
                        // A duration of at least 1 keeps the bar from getting a zero length before
                        // the media loads; a reported 0 becomes 1.
                        durationState = getDuration().coerceAtLeast(1)
                        delay(150)
                    }
                }
            }
        }
    }
    AndroidView(
        factory = {
            DefaultTimeBar(context, null).apply {
                // The bar is a full-width strip 1 dp high, converted to pixels for the view's
                // layout params.
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1f.dpToPx())
                hideScrubber(true)
                setPlayedColor(Color.White.toArgb())
            }
        },
        modifier = modifier.fillMaxSize().wrapContentHeight(),
        update = { view ->
            view.apply {
                // The bar has no listener of its own. These setters receive the state written by
                // the polling loop whenever that state changes and the view updates.
                this.setDuration(durationState)
                this.setPosition(positionState)
            }
        },
    )
}
