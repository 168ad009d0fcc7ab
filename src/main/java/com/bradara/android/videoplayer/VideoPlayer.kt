package com.bradara.android.videoplayer

import com.bradara.android.videoplayer.ui.VideoView
import com.google.android.exoplayer2.ExoPlaybackException

/**
 * Interface for an implementation of a video player that allows playing a main content video,
 * and ads relating to the main content video.
 */
interface VideoPlayer {

    var statusCallback: StatusCallback?

    var adCallback: AdCallback?

    /**
     * Plays [videoAsset] from [startPosition], after its pre-roll ad (from [adPosition]) when it
     * has one; the ad is played without sound when [muteAds] is true.
     */
    fun playVideo(videoAsset: VideoAsset, startPosition: Long, adPosition: Long, muteAds: Boolean)

    fun pause()

    fun resume()

    /** Stops playback; a later [playVideo] starts again. */
    fun stop()

    /** Stops playback and lets go of the video, e.g. when its screen closes. */
    fun closePlayer()

    fun seekTo(position: Long)

    fun isPlaying(): Boolean

    fun isAdPlaying(): Boolean

    fun isLive(): Boolean

    fun isMuted(): Boolean

    fun setMute(isMuted: Boolean)

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    /** Where a click on the playing ad leads. */
    fun getAdLinkUrl(): String?

    fun onAdClicked()

    fun onEnterFullscreen()

    /** Shows the playback in [videoView]; null shows it nowhere. */
    fun setPlayerView(videoView: VideoView?)

    /**
     * Callback for an [VideoPlayer] to report video progress.
     */
    interface StatusCallback {
        /** Called when playback of the main content starts or resumes.  */
        fun onPlaybackStarted() {}
        /** Called when the main content video is ready and starts.  */
        fun onContentStarted() {}
        /** Called when playback progresses past the requested start position of the main content.  */
        fun onPositionReached() {}
        /** Called while playing the main content video.  */
        fun onProgress(position: Long, duration: Long) {}
        /** Called when the video controller is buffering.  */
        fun onBuffering() {}
        /** Called when the main content video playback has ended.  */
        fun onPlaybackEnded() {}
        /**
         * Called when the video controller has encountered an error when attempting to play a
         * video.
         */
        fun onPlaybackError(error: ExoPlaybackException?) {}
        /** Called when the player is ready, with the current play-when-ready flag.  */
        fun onReadyChanged(playWhenReady: Boolean) {}
    }

    /**
     * Callback for a [VideoPlayer] to report ad progress.
     */
    interface AdCallback {
        /** Called when the video controller finishes playing an ad.  */
        fun onAdCompleted()

        /** Called when the video controller starts playing an ad.  */
        fun onAdStarted()

        /** Called while playing an ad to update the ad progress.  */
        fun onAdPlaying(position: Long, duration: Long)
    }
}
