package com.bradara.android.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.databinding.VpViewMiniPlayerBinding

/**
 * The small player that keeps the current video going over the screens of an activity. A tap on
 * it opens the video in the full player ([Callback.playCurrentVideo]); the close button stops the
 * video and hides the player.
 */
class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The host of the mini player (the activity), which opens the full player. */
    interface Callback {
        fun playCurrentVideo()
    }

    /**
     * Told when the mini player is shown or dismissed, e.g. by screens that hide their own player.
     */
    interface VisibilityCallback {
        fun onMiniPlayerDisplayed()

        fun onMiniPlayerDismissed()

        /** The mini player has been shown. */
        fun onShown() = onMiniPlayerDisplayed()
    }

    val binding: VpViewMiniPlayerBinding =
        VpViewMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    var visibilityCallback: VisibilityCallback? = null

    private var callback: Callback? = null

    init {
        binding.playerView.useController = false
        setOnClickListener { callback?.playCurrentVideo() }
        binding.playerView.setOnClickListener { callback?.playCurrentVideo() }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun dismiss() {
        val videoPlayerManager = VideoPlayerManager.getInstance()
        videoPlayerManager.stopPlayback()
        videoPlayerManager.setMiniPlayerDisplayed(false)
        visibility = GONE
        visibilityCallback?.onMiniPlayerDismissed()
    }
}
