package com.bradara.android.videoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.collect.ImmutableMap
import com.bradara.android.videoplayer.ad.AdProvider
import com.bradara.android.videoplayer.ad.VastAdProvider
import com.bradara.android.videoplayer.ui.VideoView

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

import timber.log.Timber

/**
 * [VideoPlayer] implementation that uses ExoPlayer with VAST ad support.
 */
class ExoVideoPlayer(
    context: Context,
    vastAdProvider: VastAdProvider
) : VideoPlayer, Player.Listener, AdProvider.Callback {

    lateinit var player: ExoPlayer
        private set

    /** The ExoPlayer once it is built, else null. */
    val exoPlayerOrNull: ExoPlayer?
        get() = if (::player.isInitialized) player else null
    private lateinit var mediaDataSourceFactory: DefaultDataSourceFactory
    internal val adProvider: AdProvider = vastAdProvider
    /**
     * Handler() binds to the calling thread's Looper, so the player must be built on a thread that
     * has one, and progress ticks run on that thread.
     */
    internal val handler = Handler()
    private val videoProgressRunnable = VideoProgressRunnable(this)
    private var videoAsset: VideoAsset? = null
    private var adLoading = false
    internal var inAd = false
    private var autoPlay = false
    override var statusCallback: VideoPlayer.StatusCallback? = null
    override var adCallback: VideoPlayer.AdCallback? = null
    /** The user's sound choice; an ad played with [adsMuted] is silent whatever it is. */
    private var userMuted = false
    private var adsMuted = false
    internal var contentPositionMs: Long = 0
    private var adPositionMs: Long = 0
    internal var hasStarted = false
    internal var hasReportedThreshold = false
    internal var lastPositionMs: Long = 0

    init {
        val appContext = context.applicationContext

        if (!::player.isInitialized) {
            // RenderersFactory contains all the renderers to be used by the player.
            val renderersFactory = DefaultRenderersFactory(appContext)
            // DefaultDataSourceFactory is responsible for creating all the DataSources used during playback.
            val userAgent = Util.getUserAgent(appContext, "ExampleExoPlayer")
            // Every HTTP media request carries this user agent.
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            // The bandwidth meter is the app-wide singleton, so all instances share one
            // estimate.
            mediaDataSourceFactory = DefaultDataSourceFactory(appContext, DefaultBandwidthMeter.getSingletonInstance(appContext), httpDataSourceFactory)

            player = ExoPlayer.Builder(
                appContext,
                renderersFactory,
                DefaultMediaSourceFactory(appContext)
            ).build().also { it.addListener(this) }
        }

        // Registered after the player and data source factory are set, so provider callbacks never
        // see them uninitialised.
        adProvider.setCallback(this)
    }

    /**
     * Each listener callback supplies only one of these two values. Both are cached so
     * handlePlaybackState always gets the latest state and play-when-ready flag together.
     */
    private var playbackState: Int = 0
    private var playWhenReady: Boolean = false

    /**
     * Sets the video asset for playing. At present, only a single ad pre-roll is supported. The
     * user's requested content video will start only when the ad completes.
     *
     * @param videoAsset     The [VideoAsset].
     * @param startPosition  The position in the main content to start playing at.
     * @param adPosition     The position in the ad to start playing at.
     * @param isContentOnly  If false, will play preroll ads; otherwise won't.
     */
    fun startPlayback(
        videoAsset: VideoAsset,
        startPosition: Long,
        adPosition: Long,
        isContentOnly: Boolean
    ) {
        // Guards the lateinit property, which would throw UninitializedPropertyAccessException if
        // read before assignment.
        if (!::player.isInitialized) {
            return
        }

        hasStarted = false
        inAd = false
        this.videoAsset = videoAsset
        contentPositionMs = startPosition
        adPositionMs = adPosition
        hasReportedThreshold = false
        // Long.MAX_VALUE makes the first progress tick fail the "position > last" test.
        // onPositionReached therefore needs at least two ticks with a rising position.
        lastPositionMs = Long.MAX_VALUE
        autoPlay = true

        val adUrl = videoAsset.adUrl
        val videoUrl = videoAsset.url

        // A resolved ad URL takes priority over loading adUrl again. isContentOnly skips both ad
        // branches.
        if (!isContentOnly && !TextUtils.isEmpty(videoAsset.resolvedAdUrl)) {
            // We already have a resolved ad. Play it immediately.
            adProvider.onAdResumed()
            onAdsLoaded(videoAsset.resolvedAdUrl)
        } else if (!isContentOnly && adUrl != null) {
            // Load the ad first. It will be played on top of the content when ready.
            adLoading = true
            adProvider.load(adUrl)
        } else if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            // No ad; play video content immediately.
            loadMediaSource(videoUrl)
            player.playWhenReady = true
        }
    }

    /**
     * Pauses playback, either the ad or the video.
     *
     *
     * To seek to a different offset *before playback resumes*, call [.startPlayback].
     */
    fun pausePlayback() {
        player.playWhenReady = false
        // Progress ticks stop while paused. resumePlayback posts them again.
        handler.removeCallbacks(videoProgressRunnable)
        if (inAd) {
            adProvider.onAdPaused()
        }
    }

    /**
     * Resumes playback, either the ad or the video.
     */
    fun resumePlayback() {
        player.playWhenReady = true
        if (player.isCurrentMediaItemLive) {
            player.seekToDefaultPosition()
        }
        handler.post(videoProgressRunnable)
        if (inAd) {
            adProvider.onAdResumed()
        }
    }

    /**
     * Checks whether playback should be running and the player is neither ended nor idle.
     *
     * @return IsPlaying
     */
    override fun isPlaying(): Boolean {
        // All three conditions must hold. A player left at ENDED or IDLE reports false even when
        // set to play.
        return player.playWhenReady && player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_IDLE
    }

    /**
     * Return current position
     *
     * @return currentPosition
     */
    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun playVideo(videoAsset: VideoAsset, startPosition: Long, adPosition: Long, muteAds: Boolean) {
        adsMuted = muteAds
        startPlayback(videoAsset, startPosition, adPosition, false)
    }

    override fun pause() = pausePlayback()

    override fun resume() = resumePlayback()

    override fun stop() {
        handler.removeCallbacks(videoProgressRunnable)
        player.stop()
    }

    override fun closePlayer() {
        stop()
        player.clearMediaItems()
        videoAsset = null
        inAd = false
        adLoading = false
    }

    override fun seekTo(position: Long) = player.seekTo(position)

    override fun isAdPlaying(): Boolean = inAd

    override fun isLive(): Boolean = player.isCurrentMediaItemLive

    override fun isMuted(): Boolean = player.volume == 0f

    override fun setMute(isMuted: Boolean) {
        userMuted = isMuted
        applyVolume()
    }

    /** Silent while muted by the user, or during an ad that is to be played muted. */
    private fun applyVolume() {
        player.volume = if (userMuted || (inAd && adsMuted)) 0f else 1f
    }

    override fun getDuration(): Long = player.duration

    override fun getAdLinkUrl(): String? = adProvider.adLinkUrl

    override fun onAdClicked() = adProvider.onAdClicked()

    override fun onEnterFullscreen() {
        if (inAd) adProvider.onAdFullscreen()
    }

    override fun setPlayerView(videoView: VideoView?) {
        videoView?.player = player
    }

    /**
     * Called when the ad client has loaded or failed to load the ad. We should now either play the
     * ad or skip it.
     */
    override fun onAdsLoaded(adUrl: String?) {
        // Nothing to play once the player has been closed.
        if (videoAsset == null) return
        val videoUrl = videoAsset?.url
        // A null is stored too. A later startPlayback then skips the resolved branch and loads
        // adUrl again.
        videoAsset?.resolvedAdUrl = adUrl
        adLoading = false
        // A null adUrl means no ad is playable, so content is loaded instead.
        if (adUrl != null) {
            // If we have an ad media url, we play it right now.
            inAd = true
            applyVolume()
            loadMediaSource(adUrl)
            player.playWhenReady = true
        } else videoUrl?.let {
            // We have no ad media url to play. Load the video and play it right away only if
            // auto-play is set; otherwise keep it paused.
            if (autoPlay) {
                // autoPlay is set only by startPlayback and never cleared, so this branch is taken
                // whenever startPlayback ran first.
                loadMediaSource(it)
                player.playWhenReady = true
            } else {
                loadMediaSource(it)
            }
        }
    }

    /**
     * Called when the advertisement is being played.
     *
     * @param position The current position in milliseconds.
     * @param duration The total duration in milliseconds.
     */
    override fun onAdPlaying(position: Long, duration: Long) {
        adCallback?.onAdPlaying(position, duration)
    }

    private fun loadMediaSource(url: String) {
        val uri: Uri = Uri.parse(url)
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()

        // Only CONTENT_TYPE_HLS selects an HLS source. Every other result uses a progressive
        // source.
        val mediaSource: BaseMediaSource = when (Util.inferContentType(uri)) {
            C.CONTENT_TYPE_HLS -> HlsMediaSource
                .Factory(mediaDataSourceFactory)
                .createMediaSource(mediaItem)
            else -> ProgressiveMediaSource
                .Factory(mediaDataSourceFactory)
                .createMediaSource(mediaItem)
        }

        player.setMediaSource(mediaSource)
        player.prepare()
    }

    private fun handlePlaybackState(state: Int, playWhenReady: Boolean) {
        when (state) {
            Player.STATE_IDLE -> {
            }
            Player.STATE_BUFFERING -> {
                statusCallback?.onBuffering()
            }
            Player.STATE_READY -> {
                handler.post(videoProgressRunnable)
                if (inAd) {
                    // Saved positions are used once and reset to 0, so re-entering READY after
                    // buffering does not seek back. A value of 0 means no seek.
                    if (adPositionMs > 0) {
                        player.seekTo(adPositionMs)
                        adPositionMs = 0
                    }
                    adProvider.onAdStarted()
                    adCallback?.onAdStarted()
                } else if (!adLoading) {
                    if (contentPositionMs > 0) {
                        player.seekTo(contentPositionMs)
                        contentPositionMs = 0
                    }
                    statusCallback?.onContentStarted()
                }
                // This gates all reporting in VideoProgressRunnable.
                hasStarted = true
                // Fires on every READY, for ads and content alike.
                statusCallback?.onReadyChanged(playWhenReady)
            }
            Player.STATE_ENDED -> {
                handlePlaybackEnded()
            }
            else -> {
            }
        }
    }

    /**
     * An ad that ends, or fails ([adFailed]), hands over to the content; the provider hears of
     * the failure in place of a completion.
     */
    private fun handlePlaybackEnded(adFailed: Boolean = false) {
        handler.removeCallbacks(videoProgressRunnable)
        if (inAd) {
            // Cleared before the content is loaded, so the next READY is handled as content.
            inAd = false
            applyVolume()
            if (adFailed) adProvider.onAdError() else adProvider.onAdCompleted()
            adCallback?.onAdCompleted()

            // Clear the resolved ad URL so the ad is not played again for this asset.
            videoAsset?.resolvedAdUrl = null

            // Start playing the video content.
            videoAsset?.url?.let {
                loadMediaSource(it)
                player.playWhenReady = true
            }
        } else {
            statusCallback?.onPlaybackEnded()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error.cause, "VideoPlayback: OnPlayerError: %s - %s", error.toString(), error.cause.toString())
        when {
            // An ad error never reaches statusCallback. It always falls through to content.
            inAd -> {
                // Ad errored. Play the content instead.
                handlePlaybackEnded(adFailed = true)
            }
            // Decoder initialisation failures are only logged, not reported.
            statusCallback != null && error.cause !is MediaCodecRenderer.DecoderInitializationException -> {
                (error as? ExoPlaybackException)?.let { statusCallback?.onPlaybackError(it) }
            }
        }
    }

    /**
     * Every play-when-ready change is cached. At READY only onReadyChanged is reported again.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        this.playWhenReady = playWhenReady
        if (playbackState == Player.STATE_READY) {
            statusCallback?.onReadyChanged(playWhenReady)
        }
    }

    /**
     * The state is cached so onPlayWhenReadyChanged can re-evaluate with it.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playbackState = state
        handlePlaybackState(state, playWhenReady)
    }

    companion object {

        init {
            // Runs once, when the class loads. It installs a process-wide default CookieHandler
            // that accepts cookies only from the original server, replacing any previous default.
            CookieManager().apply {
                setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            }.also { cookieManager ->
                if (CookieHandler.getDefault() !== cookieManager) {
                    CookieHandler.setDefault(cookieManager)
                }
            }
        }
    }
}
