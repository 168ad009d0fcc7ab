package com.bradara.android.videoplayer.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.videoplayer.ExoVideoPlayer
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoAssetPlaylist
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.databinding.VpActivityContinuousPlayerBinding
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.uel.R
import java.util.Locale

/**
 * Based on the [ContinuousPlayerView.Callback], this class covers general activity actions like creating the activity based on the content,
 * which is abstracted as [VideoAsset] and driving the default orientation changes.
 *
 * In order to use the content you need to call [updatePlaylist] first.
 */
abstract class ContinuousPlayerActivity : AppCompatActivity(), ContinuousPlayerView.Callback {

    protected var playlist: VideoAssetPlaylist? = null
    private var title: String? = null
    private var resumeOnReturn = false
    protected val playerManager: VideoPlayerManager = VideoPlayerManager.getInstance()
    private val handler = Handler()

    /** The title of the toolbar; without one it shows the playlist counter. */
    protected var screenTitle: String?
        get() = title
        set(value) {
            title = value
        }

    protected val continuousPlaybackView: ContinuousPlayerView
        get() = mBinding.continuousPlaybackView

    protected val toolbar: Toolbar
        get() = mBinding.toolbar

    /** Shown by subclasses while they load what to play. */
    protected val loadingSpinner: ProgressBar
        get() = mBinding.loadingSpinner

    // check for playing and hide controls
    private val hideControlsRunnable = Runnable {
        if (playerManager.getExoPlayer()?.isPlaying == true && !mBinding.continuousPlaybackView.hasAdPlaying()) {
            mBinding.toolbar.visibility = View.GONE
            mBinding.continuousPlaybackView.setPlayerControlsVisibility(false, false)
        }
    }

    //region lifecycle

    /**
     * Updates/Opens a playlist which will start a playback of the current item.
     *
     * @param playlist the playlist which is played
     * @param autoPlay specifies if the player will start a playback automatically or not
     */
    fun updatePlaylist(playlist: VideoAssetPlaylist?, autoPlay: Boolean) {
        this.playlist = playlist
        playerManager.setCurrentlyPlayingPlaylist(playlist)
        updateToolbar(resources.configuration.orientation)
        if (playlist != null) {
            startPlayback(playlist.currentItem, autoPlay)
        }
    }

    /**
     * Plays [playlist] from its current item; with [skipAds] its videos play without their
     * pre-roll ads.
     */
    fun loadPlayer(playlist: VideoAssetPlaylist?, skipAds: Boolean) {
        if (skipAds) {
            playlist?.forEach(::dropAd)
        }
        updatePlaylist(playlist, true)
    }

    /**
     * Plays [videoAsset] (in the playlist when there is one); with [skipAds] without its pre-roll
     * ad.
     */
    fun playVideo(videoAsset: VideoAsset, skipAds: Boolean) {
        if (skipAds) {
            dropAd(videoAsset)
        }
        updateToolbar(resources.configuration.orientation)
        startPlayback(videoAsset, true)
    }

    private fun dropAd(videoAsset: VideoAsset) {
        videoAsset.adUrl = null
        videoAsset.resolvedAdUrl = null
    }

    /**
     * Assets without a url go back to loadVideoData for resolving. If the view has no playlist yet,
     * one is built from this asset and given to the view. Otherwise the manager plays the asset
     * directly.
     */
    private fun startPlayback(videoAsset: VideoAsset, autoPlay: Boolean) {
        when {
            videoAsset == playerManager.getCurrentAsset() -> when {
                videoAsset.url.isNullOrEmpty() -> loadVideoData(videoAsset, null)
                else -> {
                    handleCurrentAssetSelected(autoPlay, videoAsset)
                }
            }
            videoAsset.url.isNullOrEmpty() -> loadVideoData(videoAsset, null)
            !mBinding.continuousPlaybackView.hasPlaylist() -> {
                if (playlist == null) {
                    playlist = VideoAssetPlaylist(videoAsset)
                }
                playlist?.let { playListManager ->
                    mBinding.continuousPlaybackView.setPlaylist(playListManager, autoPlay, getPlayerTheme())
                }
            }
            else -> playerManager.play(
                baseContext,
                videoAsset,
                false,
                autoPlay
            )
        }
    }

    /**
     * Re-selecting the current asset hands the playlist to the view again and restarts play with
     * the given autoPlay.
     */
    private fun handleCurrentAssetSelected(autoPlay: Boolean, videoAsset: VideoAsset) {
        if (playlist == null) {
            playlist = VideoAssetPlaylist(videoAsset)
        }
        playlist?.let { playlist ->
            mBinding.continuousPlaybackView.setPlaylist(
                playlist,
                autoPlay,
                getPlayerTheme(),
            )
        }
        playerManager.play(baseContext, videoAsset, false, autoPlay)
    }

    /**
     * Is called when the orientation changes and toggles the fullscreen.
     *
     * @param orientation LANDSCAPE or PORTRAIT determined by Configuration.ORIENTATION
     */
    @Suppress("DEPRECATION")
    private fun onOrientationChanged(orientation: Int) {
        updateToolbar(orientation)
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
            mBinding.continuousPlaybackView.setLandscape(true)
            mBinding.continuousPlaybackView.viewBinding.controlsContainer.visibility = View.VISIBLE
            mBinding.continuousPlaybackView.viewBinding.itemView.setLandscape(true)
            VideoPlayerManager.getInstance().setPlayerView(mBinding.continuousPlaybackView.viewBinding.playerSurface)
            var exoPlayer = VideoPlayerManager.getInstance().getVideoPlayer() as? ExoVideoPlayer
            if (exoPlayer?.inAd == true) {
                exoPlayer.adProvider.onAdFullscreen()
            }
            mBinding.toolbar.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            mBinding.continuousPlaybackView.resetLayout()
            mBinding.toolbar.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Sets the title for the toolbar depending on the state of the orientation.
     *
     * @param orientation LANDSCAPE or PORTRAIT is set automatically
     */
    private fun updateToolbar(orientation: Int) {
        // The title is blanked while an ad plays. Without a title it shows a counter, e.g.
        // currentIndex 2 of size 5 gives 3 and 5; a single item gives 1 and 1.
        val newTitle =
            when {
                playerManager.isAdPlaying() -> ""
                title.isNullOrEmpty() -> {
                    playlist?.let {
                        val current = if (it.hasMultipleItems()) it.currentIndex else 0
                        val size = if (it.hasMultipleItems()) it.size else 1
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.core_lib_videoplayer_playlist_counter_text),
                            current + 1,
                            size,
                        )
                    } ?: title
                }
                else -> title
            }
        // Portrait shows the title in the action bar. Landscape clears it and uses the overlay
        // header with the subtitle instead.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.toolbarHeaderContainer.visibility = View.GONE
            setTitle(newTitle)
            mBinding.toolbar.setBackgroundResource(R.color.video_player_toolbar_background)
        } else {
            mBinding.toolbarHeaderContainer.visibility = View.VISIBLE
            setTitle(null)
            mBinding.toolbar.setBackgroundResource(android.R.color.transparent)
            mBinding.toolbarTitle.text = newTitle
            playlist?.let {
                val subtitle =
                    if (playerManager.isAdPlaying()) "" else it.currentItem.subtitle
                mBinding.toolbarSubtitle.text = subtitle
            }
        }
    }

    override fun onAdCompleted() {
        updateToolbar(resources.configuration.orientation)
    }

    override fun onAdStarted() {
        updateToolbar(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onOrientationChanged(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = VpActivityContinuousPlayerBinding.inflate(LayoutInflater.from(this))
        mBinding.contentRoot.setBackgroundColor(getPlayerTheme().colors.background.primary.toArgb())
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.hide()

        // add callback for the view
        mBinding.continuousPlaybackView.setCallback(this)
        // The initial orientation never arrives through onConfigurationChanged, so the fullscreen
        // or portrait layout is applied here once.
        onOrientationChanged(resources.configuration.orientation)
    }

    /**
     * The playing state is read before stopPlayback, so onResume can tell whether to resume.
     */
    public override fun onPause() {
        super.onPause()

        // check if player plays
        resumeOnReturn = VideoPlayerManager.getInstance().isPlaying()

        // remove hide callback
        mBinding.continuousPlaybackView.removeCallbacks()

        // remove this activity view
        VideoPlayerManager
            .getInstance()
            .setCallbackView(null)

        // The current asset's id may be null when nothing is loaded.
        val currentId = playerManager
            .getCurrentAsset()
            ?.videoId
        playerManager
            .stop(currentId, false)

        // remove callbacks
        handler.removeCallbacks(hideControlsRunnable)
    }

    public override fun onResume() {
        super.onResume()

        // resume callback
        mBinding.continuousPlaybackView.resume()

        // set this activity view
        VideoPlayerManager
            .getInstance()
            .setCallbackView(mBinding.continuousPlaybackView)

        // resume playback if needed
        if (resumeOnReturn) {
            playerManager.resume()
        }
    }

    /**
     * Locked items never reveal the controls. Pending hides are cleared first so only one delayed
     * hide is queued.
     */
    override fun onVideoClicked(view: View) {
        if (mBinding.continuousPlaybackView.hasPlaylist()) {
            if (!mBinding.continuousPlaybackView.getPlaylist()!!.currentItem.isLocked) {
                handler.removeCallbacks(hideControlsRunnable)
                // display the hidden toolbar and controls, hide them again later
                val newVisible = mBinding.toolbar.visibility == View.VISIBLE
                // Shows only when the toolbar is hidden, then hides again after 4 seconds.
                if (!newVisible) {
                    mBinding.toolbar.visibility = View.VISIBLE
                    mBinding.continuousPlaybackView.setPlayerControlsVisibility(true)
                    handler.postDelayed(hideControlsRunnable, 4000L)
                }
            }
        }
    }

    override fun onAssetSelected(videoAsset: VideoAsset) =
        loadVideoData(videoAsset, null)

    /**
     * Is triggered if the player view requests to be closed.
     */
    override fun onCloseRequested() =
        closePlayer()

    override fun onPlaybackStarted() {
        mBinding.continuousPlaybackView.setPlayerControlsVisibility(true)
        handler.postDelayed(hideControlsRunnable, 4000L)
    }

    // with a single item there is nothing to continue with, so the controls stay visible
    override fun onPlaybackCompleted() {
        if (mBinding.continuousPlaybackView.hasPlaylist()) {
            val playlist = mBinding.continuousPlaybackView.getPlaylist()!!
            if (playlist.size == 1) {
                mBinding.continuousPlaybackView.setPlayerControlsVisibility(true)
                handler.removeCallbacks(hideControlsRunnable)
            }
        }
    }

    override fun onPlaybackResumed() {
        handler.postDelayed(hideControlsRunnable, 4000L)
    }

    /**
     * Is triggered if the layout changes from portrait to landscape view and vice versa.
     */
    override fun onFullscreenToggled() {
        updateToolbar(resources.configuration.orientation)
        // Locked items are pinned to portrait. Everything else follows the sensor, including
        // reverse orientations.
        val requestedOrientation =
            if (mBinding.continuousPlaybackView.hasPlaylist()) {
                if (mBinding.continuousPlaybackView.getPlaylist()!!.currentItem.isLocked) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }
            } else {
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }

        setRequestedOrientation(requestedOrientation)
    }

    override fun onToolbarVisibilityChanged(visibility: Boolean) {
        if (visibility) mBinding.toolbar.visibility = View.VISIBLE else mBinding.toolbar.visibility = View.GONE
    }

    override fun onContentUrlRequested() =
        onAdLinkClicked(VideoPlayerManager.getInstance().getAdLinkUrl())

    override fun onPlaybackError() =
        showPlaybackErrorDialog()

    /**
     * The ad was tapped; opens its link at once unless a subclass asks first.
     */
    open fun onAdLinkClicked(adUrl: String?) =
        openAdLink()

    /**
     * The content URL is the ad's link; a null or empty one is ignored.
     */
    fun openAdLink() {
        VideoPlayerManager.getInstance()
            .getAdLinkUrl()?.takeIf(String::isNotEmpty)?.let(::openContentUrl)
    }
    //endregion

    /** Resolves the urls and data of [videoAsset] and plays it. */
    abstract fun loadVideoData(videoAsset: VideoAsset, sponsor: String?)

    abstract fun closePlayer()

    abstract fun openContentUrl(contentUrl: String)

    abstract fun getPlayerTheme(): Theme

    abstract fun showPlaybackErrorDialog()

    /**
     * Set in onCreate. Any callback or runnable that reads it earlier would throw.
     */
    private lateinit var mBinding: VpActivityContinuousPlayerBinding
}
