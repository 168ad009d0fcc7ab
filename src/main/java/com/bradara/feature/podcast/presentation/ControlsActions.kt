/*
 * Wires three click callbacks, each of which calls a single playback method on the supplied
 * IAudioStreamCardData.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.IAudioStreamCardData

class ControlsActions(val data: IAudioStreamCardData) {
    val onPlayPauseClick: () -> Unit = { data.skipToNext() }
    val onForwardClick: () -> Unit = { data.stop() }
    val onBackwardClick: () -> Unit = { data.pause() }
}
