/*
 * Defines a miniplayer data source: observable card data, snackbar and visibility state, plus
 * handlers for play/pause, forward, backward, close, progress and volume changes.
 */
package com.bradara.android.core.component.ui.compose.audio.miniplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.android.core.component.ui.compose.audio.AudioStreamCardData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData

interface IAudioStreamCardData {

    /**
     * The out projection lets an implementation expose a MutableLiveData of any
     * AudioStreamCardData subtype.
     */
    val audioStreamCardData: MutableLiveData<out AudioStreamCardData?>

    val snackbarState: LiveData<SnackbarData?>

    val isMiniplayerVisibleState: MutableLiveData<Boolean>

    fun onPlayPauseButtonClick()

    fun onForwardClick()

    fun onBackwardClick()

    fun onCloseButtonClick()

    fun onProgressChanged(newValue: Float)

    fun onVolumeChanged(newValue: Float)
}
