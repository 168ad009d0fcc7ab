package com.bradara.feature.pollgames.ui

/**
 * Whether the video of the current poll page plays.
 */
enum class VideoPlayState {
    PLAYING,
    PAUSED,
    STOPPED,
    ;

    val isPlaying: Boolean get() = this == PLAYING
    val isStopped: Boolean get() = this == STOPPED
}
