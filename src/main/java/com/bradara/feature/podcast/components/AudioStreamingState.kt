package com.bradara.feature.podcast.components

/**
 * The state of the audio player: stopped, loading the stream, or playing.
 */
enum class AudioStreamingState {
    STOPPED,
    LOADING,
    PLAYING
}
