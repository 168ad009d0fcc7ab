/*
 * A video card view that fills its thumbnail, title, duration, sponsor, competition label and
 * ribbon from a CardVideoViewModel, and can autoplay the video inline through the shared
 * VideoPlayerManager instance. bind fills the views and unbind resets them, including turning
 * autoplay off. startVideo works only after enableAutoPlay has stored a non-null callback. It
 * plays a stored asset if there is one, and always tells the callback whether an asset is still
 * needed. Player events arrive through the VideoPlayer.StatusCallback methods, which fade the
 * player in, fade the title out after a delay and forward progress; stopVideo detaches from the
 * player and restores the idle look.
 */
package com.bradara.android.core.component.ui.card.video

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.accompanist.coil.rememberCoilPainter
import com.google.android.exoplayer2.ExoPlaybackException
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.databinding.CardVideoViewBinding
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.AutoPlayable
import com.bradara.android.videoplayer.ui.ViewAnimatorListener

class CardVideoView : ConstraintLayout, AutoPlayable, VideoPlayer.StatusCallback {

    /**
     * Null while unbound; startVideo then does nothing, and stopVideo shows the duration by
     * default.
     */
    private var viewModel: CardVideoViewModel? = null
    private var videoId: String? = null
    private var videoAsset: VideoAsset? = null
    private var callback: AutoPlayable.Callback? = null
    /**
     * True only from enableAutoPlay until unbind calls disableAutoPlay; startVideo checks it
     * together with a non-null callback.
     */
    private var enableAutoPlayFeature: Boolean = false

    /**
     * Kept so stopVideo and unbind can cancel a pending title fade-out.
     */
    private var titleVisibilityAnimator: ViewPropertyAnimator? = null

    /**
     * Inflated into this view by every constructor, so the child views exist before bind is
     * called.
     */
    internal val binding: CardVideoViewBinding

    companion object {
        /**
         * Title gets TWO_LINES when the login button is shown and THREE_LINES otherwise, leaving
         * room for the button.
         */
        private const val TWO_LINES = 2
        private const val THREE_LINES = 3

        /**
         * Used as the start delay of the player view fade-in, not as a fade duration.
         */
        private const val durationInMs = 500
        /**
         * After playback starts, the title stays fully visible for 5000 ms, then fades to zero
         * over titleFadeDurationInMs (300 ms).
         */
        private const val titleVisibilityDelayInMS = 5000
        private const val titleFadeDurationInMs = 300
    }

    constructor(context: Context) : super(context) {
        binding = CardVideoViewBinding.inflate(LayoutInflater.from(context), this)

        // Layout params are set only when none exist, as when the view is built in code; the card
        // then matches the parent width and wraps its height.
        if (layoutParams == null) {
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardVideoViewBinding.inflate(LayoutInflater.from(context), this)

        if (layoutParams == null) {
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        binding = CardVideoViewBinding.inflate(LayoutInflater.from(context), this)

        if (layoutParams == null) {
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * Clears the image, drops the view model, id and asset, and cancels the title fade. It also
     * turns autoplay off, so enableAutoPlay must run again after the next bind before startVideo
     * does anything.
     */
    fun unbind() {
        binding.videoImage.setImageBitmap(null)
        viewModel?.unbind()
        binding.videoImage.setImageDrawable(null)
        binding.videoIcon.isVisible = true
        binding.loadingSpinner.isVisible = false
        viewModel = null
        videoId = null
        setVideoAsset(null)
        titleVisibilityAnimator?.cancel()
        disableAutoPlay()
    }

    fun bind(viewModel: CardVideoViewModel, theme: Theme) {
        this.viewModel = viewModel

        // The ripple foreground is set only on API 23 and above, where View.setForeground is
        // available on every view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = RippleDrawable(
                ColorStateList.valueOf(theme.colors.brand.interaction.toArgb()),
                null,
                null,
            )
        }

        setVideoId(viewModel.id)

        val imageLoader = viewModel.imageLoader(theme)
        imageLoader.loadInto(binding.videoImage)

        val title = viewModel.title
        // For example, a login-gated video gets a two-line title plus the login button, and any
        // other video gets three lines.
        val maxLines = when {
            viewModel.showLogin() -> TWO_LINES
            else -> THREE_LINES
        }
        // The trailing lambda sends title clicks to the view model's click listener, passing the
        // title container as the clicked view.
        val videoTitleModel = VideoViewTitleViewModel(
            title = title,
            titleMaxLines = maxLines,
            showLoginButton = viewModel.showLogin(),
            loginButtonIcon = viewModel.loginButtonIcon(),
        ) {
            viewModel.clickListener().onClick(binding.videoTitleComposeContainer)
        }

        val videoSponsorUrl = viewModel.videoSponsorUrl(context)
        // The sponsor container is shown and its image composed only for a non-blank URL, drawn at
        // 50 by 28 dp.
        binding.videoSrpSponsor.isVisible = !videoSponsorUrl.isNullOrBlank()
        if (!videoSponsorUrl.isNullOrBlank()) {
            binding.videoSrpSponsor.setContent {
                UefaTheme(theme) {
                    Image(
                        painter = rememberCoilPainter(
                            videoSponsorUrl,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .height(28.dp)
                            .width(50.dp),
                    )
                }
            }
        }

        binding.videoTitleComposeContainer.setContent {
            UefaTheme(theme) {
                VideoViewTitleComponent(videoTitleModel) {
                    this.performClick()
                }
            }
        }

        val competitionLabelModel = viewModel.competitionLabelModel()

        // A null model leaves the competition container's visibility unchanged, whereas an
        // inactive model hides it.
        if (competitionLabelModel != null) {
            when (competitionLabelModel.isActive) {
                true -> {
                    binding.competitionLogoComposeContainer.isVisible = true
                    binding.competitionLogoComposeContainer.setContent {
                        UefaTheme(theme) {
                            CompetitionLabel(
                                competitionLabelModel.competitionLogo,
                                competitionLabelModel.competitionName,
                            )
                        }
                    }
                }
                false -> binding.competitionLogoComposeContainer.isVisible = false
            }
        }

        if (viewModel.showTitle()) {
            binding.videoTitleComposeContainer.run {
                isVisible = true
                // Alpha is reset because a title fade from an earlier playback may have left it at
                // 0.
                alpha = 1f
                requestLayout()
            }
        } else {
            binding.videoTitleComposeContainer.isVisible = false
        }

        if (viewModel.showDuration()) {
            binding.videoDuration.run {
                isVisible = true
                text = viewModel.duration
            }
        } else {
            binding.videoDuration.isVisible = false
        }

        val editorsPickRibbonViewModel = viewModel.editorsPick()

        // The ribbon is shown and bound only when editorsPick returns a model; otherwise it is
        // hidden.
        editorsPickRibbonViewModel?.let {
            binding.editorsPickView.run {
                isVisible = true
                bind(editorsPickRibbonViewModel)
            }
        } ?: run { binding.editorsPickView.isVisible = false }

        binding.videoIcon.setImageResource(viewModel.icon())
        setOnClickListener(viewModel.clickListener())
    }

    /**
     * Runs only with autoplay enabled, a callback set and no login required. A stored asset starts
     * playing at once. The spinner shows until onPlaybackStarted hides it. The callback is told in
     * both cases, with the second argument true when no asset is stored yet.
     */
    override fun startVideo() {
        viewModel?.let { viewModel ->
            if (enableAutoPlayFeature &&
                callback != null &&
                !viewModel.showLogin()
            ) {
                if (videoAsset != null) {
                    startPlayback()
                }

                binding.loadingSpinner.isVisible = true
                binding.videoIcon.isVisible = false
                callback?.onVideoStartRequested(videoId, videoAsset == null)
            }
        }
    }

    fun enableAutoPlay(callback: AutoPlayable.Callback?) {
        enableAutoPlayFeature = true
        setCallback(callback)
    }

    private fun disableAutoPlay() {
        enableAutoPlayFeature = false
        setCallback(null)
    }

    override fun onResume() {
        startPlayback()
    }

    override fun onPause() {
        stopVideo()
    }

    /**
     * Removes this view as the manager's status callback before stopping playback, then restores
     * the idle state. The title alpha goes back to 1, the play icon shows, and the duration shows
     * as the view model allows, or always when no view model is bound.
     */
    override fun stopVideo() {
        VideoPlayerManager.getInstance().removeStatusCallback(this)
        VideoPlayerManager.getInstance().stopPlayback()
        fadeOutVideoView()
        cancelTitleVisibilityAnimator()
        binding.videoTitleComposeContainer.alpha = 1f

        binding.videoIcon.isVisible = true
        // Without a view model the duration view is made visible with whatever text it last had.
        binding.videoDuration.isVisible = viewModel?.showDuration() ?: true
        viewModel?.let {
            if (it.showDuration()) {
                binding.videoDuration.text = it.duration
            }
        }
        binding.loadingSpinner.isVisible = false
        callback?.onPlaybackStopped()
    }

    override fun setVideoAsset(videoAsset: VideoAsset?) {
        this.videoAsset = videoAsset
    }

    override fun setVideoId(id: String) {
        this.videoId = id
    }

    override fun setCallback(callback: AutoPlayable.Callback?) {
        this.callback = callback
    }

    /**
     * Runs only when the player view is not already visible. It starts from alpha 0, waits 500 ms,
     * then fades in over 300 ms. The null listener clears the end listener left by
     * fadeOutVideoView, which would otherwise hide the view when this animation ends.
     */
    private fun fadeInVideoView() {
        if (binding.exoPlayerView.visibility != View.VISIBLE) {
            binding.exoPlayerView.run {
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setStartDelay(durationInMs.toLong())
                    .setDuration(titleFadeDurationInMs.toLong())
                    .setListener(null)
                    .start()
            }
        }
    }

    /**
     * Fades out over 300 ms, then sets the view INVISIBLE, so that the visibility check in
     * fadeInVideoView passes on the next playback.
     */
    private fun fadeOutVideoView() {
        if (binding.exoPlayerView.isVisible) {
            binding.exoPlayerView.animate()
                .alpha(0f)
                .setDuration(titleFadeDurationInMs.toLong()).setListener(
                    ViewAnimatorListener {
                        binding.exoPlayerView.visibility = View.INVISIBLE
                    },
                )
                .start()
        }
    }

    private fun startPlayback() {
        // Does nothing without a stored asset; otherwise it points the shared manager at this
        // view's player view and at this callback before asking it to play.
        videoAsset?.let { asset ->
            VideoPlayerManager.getInstance()
                .also {
                    it.setPlayerView(binding.exoPlayerView)
                    it.setVideoPlayerStatusCallback(this)
                    it.playVideo(asset, true, true)
                }
        }
    }

    override fun onPlaybackStarted() {
        // The player view fades in only if the manager reports that playback is running; the title
        // fade-out is scheduled either way.
        if (VideoPlayerManager.getInstance().isPlaying()) fadeInVideoView()

        startTitleVisibilityAnimator()

        binding.loadingSpinner.isVisible = false
        binding.videoDuration.isVisible = false
        callback?.onPlaybackStarted()
    }

    override fun onReadyChanged(playWhenReady: Boolean) {
        // Nothing to do here...
    }

    override fun onBuffering() {
        // Nothing to do here...
    }

    override fun onProgress(position: Long, duration: Long) {
        callback?.onProgressUpdated(position, duration)
    }

    override fun onPlaybackEnded() {
        stopVideo()
    }

    override fun onPlaybackError(exoPlaybackException: ExoPlaybackException?) {
        // Only errors the manager classifies as forbidden are handled; all others are ignored
        // here. The asset URL is cleared before each retry decision.
        if (VideoPlayerManager.isForbiddenError(exoPlaybackException)) {
            val shouldRetry = videoAsset?.let { videoAsset ->
                videoAsset.url = null

                // Trace: the count goes 0 to 1, 1 to 2 and 2 to 3, each time requesting a new
                // asset, so up to three retries are allowed. The next forbidden error, at count 3,
                // resets the count to 0 and stops the video.
                if (videoAsset.videoUrlRetryCount >= 3) {
                    videoAsset.videoUrlRetryCount = 0
                    false
                } else {
                    videoAsset.videoUrlRetryCount++
                    true
                }
            } ?: true

            if (shouldRetry) {
                callback?.onVideoStartRequested(videoId, true)
            } else {
                stopVideo()
            }
        }
    }

    private fun startTitleVisibilityAnimator() {
        // Replaces the stored animator on each playback start, so only the latest fade can be
        // cancelled.
        titleVisibilityAnimator =
            binding.videoTitleComposeContainer
                .animate()
                .setStartDelay(titleVisibilityDelayInMS.toLong())
                .setDuration(titleFadeDurationInMs.toLong())
                .alpha(0f)
        titleVisibilityAnimator?.start()
    }

    private fun cancelTitleVisibilityAnimator() {
        titleVisibilityAnimator?.cancel()
    }
}
