/*
 * Bundles the asset, the latest player state, the controls callback and the click action that
 * VideoViewWithControls reads. withVideoPlayerState replaces only the state and keeps the rest.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.ContinuousPlayerControls

/**
 * A null videoPlayerStateModel makes the view update apply no state at all.
 */
data class VideoStateUiModel(
    val videoAsset: VideoAsset,
    val videoPlayerStateModel: VideoPlayerStateModel?,
    val playerControlsCallback: ContinuousPlayerControls.Callback,
    val onVideoClickListener: () -> Unit
) {
    /** The same state with [videoPlayerStateModel] as the player state. */
    fun withVideoPlayerState(videoPlayerStateModel: VideoPlayerStateModel?): VideoStateUiModel =
        copy(videoPlayerStateModel = videoPlayerStateModel)
}
