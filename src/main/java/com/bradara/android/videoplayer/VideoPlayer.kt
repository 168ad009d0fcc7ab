package com.bradara.android.videoplayer

import com.google.android.exoplayer2.ExoPlaybackException

/**
 * Interface for an implementation of a video player that allows playing a main content video,
 * and ads relating to the main content video.
 */
interface VideoPlayer {

    /**
     * Callback for an [VideoPlayer] to report video progress.
     */
    interface StatusCallback {
        /** Called when the main content video is ready and starts.  */
        fun onContentStarted()
        /** Called when playback progresses past the requested start position of the main content.  */
        fun onPositionReached()
        /** Called while playing the main content video.  */
        fun onProgress(position: Long, duration: Long)
        /** Called when the video controller is buffering.  */
        fun onBuffering()
        /** Called when the main content video playback has ended.  */
        fun onPlaybackEnded()
        /**
         * Called when the video controller has encountered an error when attempting to play a
         * video.
         */
        fun onPlaybackError(error: ExoPlaybackException?)
        /** Called when the player is ready, with the current play-when-ready flag.  */
        fun onReadyChanged(playWhenReady: Boolean)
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
