/*
 * Implements ExoPlayer's Player.Listener so that only video size changes have an effect, and every
 * other callback is an empty override. onVideoSizeChanged writes a View visibility constant into
 * the shared state that VideoListenerEffect passes in: INVISIBLE when the frame is taller than it
 * is wide, and VISIBLE otherwise.
 */
package com.bradara.feature.pollgames.screens

import android.view.View

import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

internal class VideoPlayerListener(
    private val visibilityState: MutableState<Int>,
) : Player.Listener {
    /**
     * Both onCues overloads are overridden as no-ops, covering the CueGroup form and the list
     * form.
     */
    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onCues(cues: MutableList<Cue>) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(state: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * Equal height and width count as landscape. For example, width 1080 and height 1920 give
     * INVISIBLE, while 1920x1080 and 1080x1080 give VISIBLE, as does an unknown 0x0 size.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Hide the player for portrait videos
        visibilityState.value = if (videoSize.height > videoSize.width) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    /**
     * onEvents is left empty, so all handling happens in onVideoSizeChanged.
     */
    override fun onEvents(
        player: Player,
        events: Player.Events,
    ) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * isLoading is ignored here, as it is in onIsLoadingChanged.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
    }

    /**
     * This single-argument form is overridden as a no-op alongside the three-argument
     * onPositionDiscontinuity.
     */
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * It has no override modifier, so it does not implement a Player.Listener callback and runs
     * only when called directly.
     */
    fun onSeekProcessed() {
    }
}
