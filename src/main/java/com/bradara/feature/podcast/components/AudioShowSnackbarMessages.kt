package com.bradara.feature.podcast.components

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.uel.R

/**
 * Fixed snackbar messages, each pairing a string resource with an icon; every instance builds its
 * own three SnackbarData values when constructed.
 */
internal class AudioShowSnackbarMessages {
    val audioStreamOnlyEnglish = SnackbarData(
        message = ComposeStringBuilder(R.string.audio_stream_only_english_available),
        drawableResId = R.drawable.ic_support_information,
    )

    val audioStreamPlaying = SnackbarData(
        message = ComposeStringBuilder(R.string.audio_stream_playing),
        drawableResId = R.drawable.ic_sound_up,
    )

    val audioStreamNotAvailable = SnackbarData(
        message = ComposeStringBuilder(R.string.audio_stream_not_available),
        drawableResId = R.drawable.ic_warning_pk,
    )
}
