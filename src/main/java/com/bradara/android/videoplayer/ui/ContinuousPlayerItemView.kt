package com.bradara.android.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import coil.load
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.databinding.VpViewContinuousPlayerItemBinding
import com.bradara.feature.core.panenka.compose.Theme

/**
 * One video of a continuous player: its thumbnail, the video view the shared player draws into
 * (faded in once playback starts), a loading indicator, the player controls and the live button.
 * With an aspect ratio set, the height follows the width.
 */
class ContinuousPlayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: VpViewContinuousPlayerItemBinding =
        VpViewContinuousPlayerItemBinding.inflate(LayoutInflater.from(context), this, true)

    val videoView: VideoView
        get() = binding.videoView

    val playerControls: ContinuousPlayerControls
        get() = binding.playerControls

    /** Width divided by height; 0 leaves the height to the layout. */
    private var aspectRatio = 0f

    /** Shows the asset's thumbnail on the theme's background until the video plays. */
    fun bind(videoAsset: VideoAsset, theme: Theme) {
        setBackgroundColor(theme.colors.elevation.background.toArgb())
        binding.thumbnail.load(videoAsset.imageUrl)
        contentDescription = videoAsset.title
    }

    /** A view without controls, e.g. an auto-playing card. */
    fun setup() {
        videoView.useController = false
        setPlayerControlsVisibility(false)
    }

    /** Controls on, in content mode, e.g. the video header. */
    fun setupPlayerControls() {
        videoView.useController = false
        playerControls.hideAdMode()
        setPlayerControlsVisibility(true)
    }

    fun setAspectRatio(ratio: Float) {
        if (ratio != aspectRatio) {
            aspectRatio = ratio
            requestLayout()
        }
    }

    /** Landscape lets the video fill the screen; portrait keeps the 16:9 frame. */
    fun setLandscape(landscape: Boolean) {
        setAspectRatio(if (landscape) 0f else VIDEO_ASPECT_RATIO)
        val height = if (landscape) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        layoutParams?.takeIf { it.height != height }?.let {
            it.height = height
            layoutParams = it
        }
    }

    /** Fades the video in over the thumbnail, or out to show the thumbnail again. */
    fun setVideoViewVisibilityAnimated(visible: Boolean) {
        videoView.animate().alpha(if (visible) 1f else 0f).setDuration(FADE_DURATION_MS).start()
    }

    fun setLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setPlayerControlsVisibility(visible: Boolean) {
        playerControls.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio > 0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width / aspectRatio).toInt()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private companion object {
        const val FADE_DURATION_MS = 300L
        const val VIDEO_ASPECT_RATIO = 16f / 9f
    }
}
