package com.bradara.android.videoplayer.ui

import com.bradara.android.videoplayer.VideoAsset

/**
 * A view in a list that plays its video by itself while it is on screen. The list starts and
 * stops it; the view reports back through its [Callback].
 */
interface AutoPlayable {

    fun startVideo()

    fun stopVideo()

    fun onPause()

    fun onResume()

    fun setCallback(callback: Callback?)

    fun setVideoId(videoId: String)

    fun setVideoAsset(asset: VideoAsset?)

    /**
     * Hears what an [AutoPlayable] does. Only [onVideoStartRequested] must be answered; the
     * playback reports are for listeners that follow the playback.
     */
    interface Callback {
        /**
         * The view wants to play [videoId]; with [needsData] true it has no video asset yet and
         * the listener must load it.
         */
        fun onVideoStartRequested(videoId: String?, needsData: Boolean)

        fun onPlaybackStarted() = Unit

        fun onPlaybackStopped() = Unit

        fun onProgressUpdated(position: Long, duration: Long) = Unit
    }
}
