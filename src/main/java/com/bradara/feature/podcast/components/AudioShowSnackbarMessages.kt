/*
 * Defines three fixed snackbar messages for audio-stream feedback, each pairing a string resource
 * with an icon. Each value is built once per instance, so every read of a property returns the
 * same SnackbarData.
 */
package com.bradara.feature.podcast.components

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.uel.R
import javax.inject.Inject

/**
 * The constructor takes no arguments, so injection can build it directly.
 */
class AudioShowSnackbarMessages @Inject constructor() {
    val audioStreamOnlyEnglish = SnackbarData(
        message = ComposeStringBuilder(R.string.audio_stream_only_english_available),
        iconRes = R.drawable.ic_support_information,
    )

    val audioStreamPlaying = SnackbarData(
        message = ComposeStringBuilder(R.string.audio_stream_playing),
        iconRes = R.drawable.ic_sound_up,
    )

    val audioStreamNotAvailable = SnackbarData(
        message = ComposeStringBuilder(R.string.audio_stream_not_available),
        iconRes = R.drawable.ic_warning_pk,
    )
}
