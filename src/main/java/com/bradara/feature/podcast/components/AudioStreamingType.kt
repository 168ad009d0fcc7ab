package com.bradara.feature.podcast.components

/**
 * What the audio player plays: a podcast episode or a live audio show.
 */
enum class AudioStreamingType {
    PODCAST,
    AUDIO_SHOW
}
