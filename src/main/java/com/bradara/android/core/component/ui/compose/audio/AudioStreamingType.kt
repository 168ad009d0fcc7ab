/*
 * Tells audio shows from podcasts in a streaming card's type field.
 */
package com.bradara.android.core.component.ui.compose.audio

enum class AudioStreamingType {
    AUDIO_SHOW,
    PODCAST
}
