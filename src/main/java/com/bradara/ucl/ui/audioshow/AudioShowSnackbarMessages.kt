/*
 * Builds three snackbar payloads for audio stream feedback, each pairing a localized message with
 * an icon. The text is read from the application context once, when the instance is constructed,
 * so an existing instance does not pick up later locale changes.
 */
package com.bradara.ucl.ui.audioshow

import android.content.Context
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.ucl.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Snackbar messages shown for the audio show
 */

class AudioShowSnackbarMessages @Inject constructor(
    @ApplicationContext private val applicationContext: Context) {
    /**
     * Every property is an eagerly initialised val, so getString runs for all three messages even
     * if only one is ever shown.
     */
    val englishNotAvailable: SnackbarData = SnackbarData(
        ComposeStringBuilder(applicationContext.getString(R.string.audio_stream_only_english_available)),
            iconRes = R.drawable.ic_support_information)
        val adjustVolume: SnackbarData  = SnackbarData(
            ComposeStringBuilder(applicationContext.getString(R.string.audio_stream_playing)),
             iconRes = R.drawable.ic_sound_up)
        val noAudioShowAvailable: SnackbarData = SnackbarData(
            ComposeStringBuilder(applicationContext.getString(R.string.audio_stream_not_available)),
            iconRes = R.drawable.ic_warning_pk)
}
