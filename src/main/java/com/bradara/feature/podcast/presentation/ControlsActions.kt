package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.IAudioStreamCardData

/**
 * Each lambda calls into data when it runs, so every click reaches the current state of this data
 * instance.
 */
class ControlsActions(val data: IAudioStreamCardData) {
    val onPlayPauseClick: () -> Unit = { data.togglePlayPause() }
    val onForwardClick: () -> Unit = { data.skipForward() }
    val onBackwardClick: () -> Unit = { data.skipBackward() }
}
