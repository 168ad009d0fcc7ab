/*
 * Sealed base for streaming-card data; subclasses such as AudioShowData override its open fields
 * and pass their values to this constructor.
 */
package com.bradara.android.core.component.ui.compose.audio

sealed class AudioStreamCardData protected constructor(
    open var id: String = "AUDIO_SHOW",
    open var type: AudioStreamingType,
    open var title: String,
    open var streamUrl: String,
    open var coverUrl: String,
    open var sponsorLogoUrl: String,
    open var state: AudioStreamingState,
    open var volumeValue: Float,
    open var subtitle: String?
)
