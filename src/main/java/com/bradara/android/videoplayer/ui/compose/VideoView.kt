/*
 * Shows a ContinuousPlayerItemView inside Compose and feeds player state into it. The factory
 * creates the view once: it binds the asset and theme, attaches the video surface to the player
 * manager, and wires the controls callback and click listener. The update block runs after
 * creation and on recomposition. It applies each non-null field of the player state, so a null
 * field leaves that part of the view as it was.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.ContinuousPlayerItemView
import com.bradara.feature.core.panenka.compose.LocalTheme

@Composable
fun VideoViewWithControls(
    modifier: Modifier = Modifier,
    data: VideoStateUiModel,
    videoPlayerManager: VideoPlayerManager,
) {
    // The theme is read here because the factory lambda is not composable and cannot read
    // CompositionLocals itself.
    val theme = LocalTheme.current
    // The factory runs only when the view is created, so the callback and click listener keep the
    // data from that first call. Later data reaches the view only through update.
    AndroidView(
        factory = { context: Context ->
            val videoItemView = ContinuousPlayerItemView(context)
            videoItemView.alpha = 0.3f
            videoItemView.bind(data.videoAsset, theme)
            val videoView = videoItemView.videoView
            videoPlayerManager.attachVideoView(videoView)
            videoItemView.playerControls.callback = data.playerControlsCallback
            videoItemView.setupPlayerControls()
            videoItemView.setOnClickListener(VideoClickListener(data))
            videoItemView
        },
        update = { videoItemView: ContinuousPlayerItemView ->
            val playerState = data.videoPlayerStateModel
            if (playerState?.isPlaying == true) {
                // While playing, each update attaches the surface again, in addition to the single
                // attach done in the factory.
                val videoView = videoItemView.videoView
                videoPlayerManager.attachVideoView(videoView)
            }
            playerState?.run {
                val updatedProgress = progress
                val updatedDuration = duration
                // Progress is sent only when progress and duration are both known; either one on
                // its own is dropped.
                if (updatedProgress != null && updatedDuration != null) {
                    videoItemView.playerControls.updateProgress(updatedProgress, updatedDuration)
                }
                playbackStarted?.let {
                    videoItemView.setVideoViewVisibilityAnimated(it)
                }
                isLoading?.let {
                    videoItemView.setLoading(it)
                }
                // Live mode hides the progress controls and shows the live button instead
                switchToLiveMode?.let {
                    videoItemView.playerControls.progressContainer?.visibility = if (it) View.GONE else View.VISIBLE
                    videoItemView.binding.liveControls.liveButton.visibility = if (it) View.VISIBLE else View.GONE
                }
                isPlaying?.let {
                    videoItemView.playerControls.setPlaying(it)
                }
                displayPlayerControls?.let {
                    videoItemView.setPlayerControlsVisibility(it)
                }
                switchToAdMode?.let {
                    val viewFlipper = videoItemView.playerControls
                    if (it) {
                        viewFlipper.showAdMode()
                    } else {
                        viewFlipper.hideAdMode()
                    }
                }
            }
        },
        modifier = modifier
    )
}
