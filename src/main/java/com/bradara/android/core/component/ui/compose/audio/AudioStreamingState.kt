/*
 * Enumerates the playback states a streaming card holds in its state field.
 */
package com.bradara.android.core.component.ui.compose.audio

enum class AudioStreamingState {
    PLAYING,
    STOPPED,
    LOADING,
    NONE
}
