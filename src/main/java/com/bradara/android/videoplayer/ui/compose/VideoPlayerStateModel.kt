/*
 * Holds one snapshot of player state; in VideoViewWithControls a null field leaves that part of
 * the view unchanged.
 */
package com.bradara.android.videoplayer.ui.compose

data class VideoPlayerStateModel(
    val progress: Long?,
    val duration: Long?,
    val isPlaying: Boolean?,
    val isLoading: Boolean?,
    val playbackStarted: Boolean?,
    val switchToLiveMode: Boolean?,
    val displayPlayerControls: Boolean?,
    val switchToAdMode: Boolean?,
)
