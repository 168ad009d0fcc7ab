package com.bradara.android.videoplayer.ad

/**
 * Loads the pre-roll ad of a video and reports its playback to the ad server (impressions,
 * quartiles, clicks). The player tells it what the ad does; it tells the player, through
 * [Callback], which ad media to play.
 */
interface AdProvider {

    /** Where a click on the ad leads, once an ad is loaded. */
    val adLinkUrl: String?

    /** The ad's video file, once an ad is loaded. */
    val mp4LinkUrl: String?

    /** Loads the ad described at [url] and answers through [Callback.onAdsLoaded]. */
    fun load(url: String)

    fun setCallback(callback: Callback)

    fun onAdStarted()

    fun onAdPaused()

    fun onAdResumed()

    fun onAdCompleted()

    fun onAdError()

    fun onAdClicked()

    fun onAdClosed()

    fun onAdFullscreen()

    /** The ad has played [position] of its [duration] milliseconds. */
    fun updateAdProgress(position: Long, duration: Long)

    interface Callback {
        /** The ad media to play, or null when there is no ad to play. */
        fun onAdsLoaded(adUrl: String?)

        /** The ad is playing at [position] of its [duration] milliseconds. */
        fun onAdPlaying(position: Long, duration: Long)
    }
}
