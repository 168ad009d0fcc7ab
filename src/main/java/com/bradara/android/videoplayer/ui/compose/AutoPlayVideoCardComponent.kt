/*
 * Shows a video card whose playback is started, stopped or looped through a VideoPlayerManager,
 * depending on autoPlay. A LaunchedEffect issues play or stop, and a DisposableEffect registers a
 * status callback and an ExoPlayer listener on the manager, removing both on dispose. An
 * AndroidView hosts a ContinuousPlayerItemView whose factory and update blocks read the shared
 * aspectRatio state and attach the view to the manager. Attaching and starting happen only when
 * autoPlay is true and the manager reports no active video.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.ContinuousPlayerItemView
import com.bradara.feature.core.panenka.compose.LocalTheme
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AutoPlayVideoCardComponent(modifier: Modifier = Modifier, videoAsset: VideoAsset, autoPlay: Boolean? = null) {
    val context = LocalContext.current
    // remember keeps one manager reference across recompositions, so every effect and lambda here
    // talks to the same instance.
    val manager = remember { VideoPlayerManager.getInstance() }
    // Because this is a MutableState read inside the factory and update blocks, a write from the
    // listener triggers recomposition and update then reapplies it. The shown listener only ever
    // writes WIDE_SCREEN.
    val aspectRatio = remember { mutableStateOf(AspectRatio.WIDE_SCREEN.value) }

    // Reruns only when autoPlay changes, and does not start playback while the manager already has
    // an active player.
    LaunchedEffect(autoPlay) {
        when {
            // The hasActiveVideo guard here matches the one in factory and update, so a card does
            // not take over a player that is already playing.
            autoPlay == true -> if (!manager.hasActiveVideo()) manager.play(context, videoAsset, true, true)
            // Only this card's video id is passed, so stopping targets this asset.
            autoPlay == false -> manager.stop(videoAsset.videoId, false)
            else -> {  }
        }
    }
    // Keyed on videoAsset, so the callback and listener are registered again when the asset changes.
    DisposableEffect(videoAsset) {
        val callback = object : VideoPlayer.StatusCallback {
            override fun onPlaybackEnded() {
                // Playback loops: each end restarts the same captured asset. This does not check
                // autoPlay, so it keeps replaying while this effect is active.
                manager.play(context, videoAsset, true, true)
            }
            override fun onBuffering() {}
            override fun onReadyChanged(ready: Boolean) {}
            override fun onContentStarted() {}
            override fun onPositionReached() {}
            override fun onPlaybackError(exception: ExoPlaybackException?) {}
            override fun onProgress(currentPosition: Long, duration: Long) {}
        }
        // onDispose removes this same callback again.
        manager.setVideoPlayerStatusCallback(callback)

        val listener = object : Player.Listener {

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                aspectRatio.value = AspectRatio.WIDE_SCREEN.value
            }

            override fun onEvents(player: Player, events: Player.Events) {}
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
            override fun onTracksChanged(tracks: Tracks) {}
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
            override fun onIsLoadingChanged(isLoading: Boolean) {}
            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
            override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
            override fun onPlayerError(error: PlaybackException) {}
            override fun onPlayerErrorChanged(error: PlaybackException?) {}
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
            override fun onIsPlayingChanged(isPlaying: Boolean) {}
            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
            override fun onAudioSessionIdChanged(audioSessionId: Int) {}
            override fun onVolumeChanged(volume: Float) {}
            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
            override fun onSurfaceSizeChanged(width: Int, height: Int) {}
            override fun onRenderedFirstFrame() {}
            override fun onCues(cueGroup: CueGroup) {}
            override fun onMetadata(metadata: Metadata) {}
            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        }
        // When exoPlayer is null, nothing is added, and the safe call at removal then does nothing
        // either.
        manager.exoPlayer?.addListener(listener)
        onDispose {
            manager.removeStatusCallback(callback)
            manager.exoPlayer?.removeListener(listener)
        }
    }
    val theme = LocalTheme.current
    // key(videoAsset) throws away the AndroidView when the asset changes, so the factory runs
    // again and bind gets the new asset. update never calls bind, so without the key the old asset
    // would stay bound.
    key(videoAsset) {
    AndroidView(factory = { ctx ->
        ContinuousPlayerItemView(ctx).apply {
            // The factory runs once per key, so bind and setup happen once per asset, followed by
            // the current aspect ratio.
            bind(videoAsset, theme)
            setup()
            setAspectRatio(aspectRatio.value)
            if (autoPlay == true && !manager.hasActiveVideo()) {
                manager.attachView(videoView)
            }
        }
    }, modifier = modifier.fillMaxWidth().wrapContentHeight().withAspectRatio(AspectRatio.WIDE_SCREEN).cardBorder(UefaTheme.sizes.cardCorner).withVerticalGradient(), update = { p ->
        if (autoPlay == true && !manager.hasActiveVideo()) {
            manager.attachView(p.videoView)
        }
        p.setVideoViewVisibilityAnimated(autoPlay == true)
        p.setAspectRatio(aspectRatio.value)
    })
    }
}
