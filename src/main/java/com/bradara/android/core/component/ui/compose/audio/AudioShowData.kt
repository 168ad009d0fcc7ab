/*
 * Holds one audio show card's values: the shared streaming-card fields, which it passes to
 * AudioStreamCardData, plus a live flag.
 */
package com.bradara.android.core.component.ui.compose.audio

/**
 * As a data class, its equals, hashCode and copy cover all ten constructor values, isLive
 * included.
 */
data class AudioShowData(
    override var id: String = "AUDIO_SHOW",
    override var type: AudioStreamingType,
    override var title: String,
    override var streamUrl: String,
    override var coverUrl: String,
    override var sponsorLogoUrl: String,
    override var state: AudioStreamingState,
    override var volumeValue: Float,
    override var subtitle: String?,
    var isLive: Boolean
) : AudioStreamCardData(
    id,
    type,
    title,
    streamUrl,
    coverUrl,
    sponsorLogoUrl,
    state,
    volumeValue,
    subtitle
)
