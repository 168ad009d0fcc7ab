/*
 * Loads a VAST ad through VastLoader and keeps the parsed VastHolder, then turns player callbacks
 * into fire-and-forget GET requests to that holder's tracking URLs. A load resets the per-ad state
 * first, and onVastLoadingFinished stores the holder and reports the playable MP4 URL to the
 * AdProvider callback, or null when there is none. After that, onAdStarted sends impressions once
 * per load, updateAdProgress fires quartile events, and the other callbacks send their named
 * events. All requests go through one OkHttp client held in the companion object, which keeps
 * cookies across calls.
 */
package com.bradara.android.videoplayer.ad

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.feature.pollgames.api.AdCustomValues
import com.bradara.uel.R
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class VastAdProvider(context: Context) : AdProvider, VastLoader.VastLoaderCallback {

    companion object {
        /**
         * Rebuilt by every constructor call, so all instances share whichever client was built
         * last.
         */
        private lateinit var HTTP_CLIENT: OkHttpClient
    }

    private var callback: AdProvider.Callback? = null

    /**
     * Set by each load and cleared by the first onAdStarted, so impressions are sent at most once
     * per load.
     */
    private var shouldSendAdImpression: Boolean = false

    /**
     * Both links stay null until a load finishes with a non-null holder.
     */
    override val adLinkUrl: String?
        get() = vastHolder?.clickThrough
    override val mp4LinkUrl: String?
        get() = vastHolder?.mp4Video

    private val context: Context

    /**
     * Reset on completion and on each load, so every loaded ad reports its own quartiles.
     */
    private var videoFirstQuartileNeedsTrack = true
    private var videoMidpointNeedsTrack = true
    private var videoThirdQuartileNeedsTrack = true

    private var vastHolder: VastHolder? = null

    init {
        resetQuartileTracking()
        // The application context is kept so the provider does not hold on to a shorter-lived
        // context.
        this.context = context.applicationContext
        // Each instance replaces the shared client with one that accepts all cookies
        val builder = OkHttpClient.Builder()
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        builder.cookieJar(JavaNetCookieJar(cookieManager))
        HTTP_CLIENT = builder.build()
    }

    private fun trackAdClick() {
        val videoClicks: List<String>? = vastHolder?.videoClicks
        if (videoClicks !== null && videoClicks.isNotEmpty()) {
            trackAdEventUrls(videoClicks)
        }
    }

    private fun trackAdClose() {
        trackAdEvent(context.getString(R.string.preroll_event_close))
    }

    private fun trackAdComplete() {
        trackAdEvent(context.getString(R.string.preroll_event_complete))
        // Clearing the flags lets a replay of the same ad report its quartiles again.
        resetQuartileTracking()
    }

    private fun resetQuartileTracking() {
        videoFirstQuartileNeedsTrack = true
        videoMidpointNeedsTrack = true
        videoThirdQuartileNeedsTrack = true
    }

    private fun trackAdError() {
        val error = vastHolder?.error
        if (error !== null && error.isNotEmpty()) {
            trackAdEventUrls(error)
        }
    }

    private fun trackAdEvent(event: String) {
        val trackings: List<Vast.Tracking>? = vastHolder?.getTrackings(event)
        if (trackings !== null && trackings.isNotEmpty()) {
            for (tracking in trackings) {
                if (tracking.url !== null) {
                    trackAdEventUrl(tracking.url!!)
                }
            }
        }
    }

    private fun trackAdEventUrl(url: String) {

        // The enqueue below is asynchronous, so tracking never blocks the caller and the order of
        // requests is not guaranteed.
        val request = Request.Builder().method("GET", null).url(url).build()
        FirebasePerfOkHttpClient.enqueue(HTTP_CLIENT.newCall(request), object : Callback {
            // Tracking responses and failures are ignored.
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                // The response is closed to release its connection, since the body is never read.
                response.close()
            }
        })


    }

    private fun trackAdEventUrls(urls: List<String>) {
        if(!urls.isEmpty()) {
            for (url in urls) {
                trackAdEventUrl(url)
            }
        }
    }

    private fun trackAdFirstQuartile() {
        trackAdEvent(context.getString(R.string.preroll_event_firstQuartile))
    }

    private fun trackAdFullscreen() {
        trackAdEvent(context.getString(R.string.preroll_event_fullscreen))
    }

    private fun trackAdImpression() {
        var impressions: List<String>? = vastHolder?.impressions
        if (impressions !== null && impressions.isNotEmpty()) {
            trackAdEventUrls(impressions)
        }
        // A null holder gives null, not false, so the start event is sent only for a loaded,
        // non-fallback ad.
        if (vastHolder?.fallback == false) {
            trackAdEvent(context.getString(R.string.preroll_event_start))
        }
    }

    private fun trackAdMidpoint() {
        trackAdEvent(context.getString(R.string.preroll_event_midpoint))
    }

    private fun trackAdPause() {
        trackAdEvent(context.getString(R.string.preroll_event_pause))
    }

    private fun trackAdResume() {
        trackAdEvent(context.getString(R.string.preroll_event_resume))
    }

    private fun trackAdThirdQuartile() {
        trackAdEvent(context.getString(R.string.preroll_event_thirdQuartile))
    }

    public override fun load(url: String) {
        shouldSendAdImpression = true
        resetQuartileTracking()
        // Results come back to onVastLoadingFinished on this instance, which then stores the
        // holder.
        VastLoader.load(HTTP_CLIENT, this, url)
    }

    /**
     * Unlike the other load, this one leaves the quartile flags as they are, and the result goes
     * to the given callback instead of this instance, so vastHolder is not updated unless that
     * callback is this provider.
     */
    fun load(url: String, vastLoaderCallback: VastLoader.VastLoaderCallback) {
        shouldSendAdImpression = true
        VastLoader.load(HTTP_CLIENT, vastLoaderCallback, url)
    }

    /**
     * Loads the ad of the ad unit [addressTag] for [competitionId], targeted by [customValues], and
     * hands the result to [callback] (as [load] with a callback).
     */
    fun getAdVastHolderWithAddressTag(
        callback: VastLoader.VastLoaderCallback,
        competitionId: String,
        customValues: AdCustomValues,
        addressTag: String,
    ) {
        // The size is sent as width by height, for example 640 and 360 give "640x360".
        val url = VastUrlBuilder.build(
            addressTag,
            "${customValues.width}x${customValues.height}",
            mapOf(
                "competitionCode" to competitionId,
                "referrer" to customValues.referrer,
                "pageId" to customValues.pageId,
            )
        )
        load(url, callback)
    }

    override fun onAdClicked() {
        trackAdClick()
    }

    override fun onAdClosed() {
        trackAdClose()
    }

    override fun onAdCompleted() {
        trackAdComplete()
    }

    override fun onAdError() {
        trackAdError()
    }

    override fun onAdFullscreen() {
        trackAdFullscreen()
    }

    override fun onAdPaused() {
        trackAdPause()
    }

    override fun onAdResumed() {
        trackAdResume()
    }

    override fun onAdStarted() {
        if (shouldSendAdImpression) {
            shouldSendAdImpression = false
            trackAdImpression()
        }
    }

    override fun onVastLoadingFinished(vastHolder: VastHolder?) {
        this.vastHolder = vastHolder
        // Without a callback the holder is still stored, so tracking works, but nobody is told the
        // ad has loaded.
        if (callback != null) {
            var adsUrl: String? = null

            if (vastHolder !== null) {
                if (vastHolder.isPlayable) {
                    // A fallback ad is counted as an impression right away and reports a null URL,
                    // so nothing is played.
                    if (vastHolder.fallback == true) {
                        trackAdImpression()
                    } else {
                        adsUrl = vastHolder.mp4Video
                    }
                }
            }

            callback?.onAdsLoaded(adsUrl)
        }
    }

    override fun setCallback(callback: AdProvider.Callback) {
        this.callback = callback
    }

    override fun updateAdProgress(position: Long, duration: Long) {
        // Quartile thresholds use integer division of the duration.
        val firstQuartile = duration / 4
        val midpoint = duration / 2
        // Division comes first, so a duration of 10 gives 2 * 3 = 6, not 7.
        val thirdQuartile = duration / 4 * 3

        // The else-if chain fires at most one quartile per call, so if one update jumps from 0 to
        // 8000 of 10000, the first quartile fires on that call, the midpoint on the next and the
        // third quartile on the one after. A duration of 0 makes every threshold 0, so all three
        // fire over the first three calls.
        if (videoFirstQuartileNeedsTrack && position >= firstQuartile) {
            videoFirstQuartileNeedsTrack = false
            trackAdFirstQuartile()
        } else if (videoMidpointNeedsTrack && position >= midpoint) {
            videoMidpointNeedsTrack = false
            trackAdMidpoint()
        } else if (videoThirdQuartileNeedsTrack && position >= thirdQuartile) {
            videoThirdQuartileNeedsTrack = false
            trackAdThirdQuartile()
        }

        callback?.onAdPlaying(position, duration)
    }

}
