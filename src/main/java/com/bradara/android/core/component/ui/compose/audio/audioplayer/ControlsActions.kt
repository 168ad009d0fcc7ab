/*
 * Wraps an IAudioStreamCardData as player-control callbacks; each property lambda and each
 * function forwards straight to the matching handler on data when it is called.
 */
package com.bradara.android.core.component.ui.compose.audio.audioplayer

import com.bradara.android.core.component.ui.compose.audio.miniplayer.IAudioStreamCardData

class ControlsActions(val data: IAudioStreamCardData) {

    val onPlayPauseClick: () -> Unit = { data.onPlayPauseButtonClick() }

    val onForwardClick: () -> Unit = { data.onForwardClick() }

    val onBackwardClick: () -> Unit = { data.onBackwardClick() }

    fun onProgressChanged(newValue: Float) = data.onProgressChanged(newValue)

    fun onVolumeChanged(newValue: Float) = data.onVolumeChanged(newValue)
}
