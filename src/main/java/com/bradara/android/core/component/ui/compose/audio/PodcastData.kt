/*
 * Holds the data for a podcast audio card: it passes the shared stream fields up to
 * AudioStreamCardData and adds playback progress plus elapsed and total time as display strings.
 */
package com.bradara.android.core.component.ui.compose.audio

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The id defaults to "AUDIO_SHOW", so every instance built without an explicit id shares that
 * value; equality and copy cover every constructor field, including progress and both time
 * strings.
 */
@StabilityInferred(parameters = 0)
data class PodcastData(
    override var id: String = "AUDIO_SHOW",
    override var type: AudioStreamingType,
    override var title: String,
    override var streamUrl: String,
    override var coverUrl: String,
    override var sponsorLogoUrl: String,
    override var state: AudioStreamingState,
    override var volumeValue: Float,
    override var subtitle: String?,
    var progress: Float,
    var timePassed: String,
    var totalTime: String,
) : AudioStreamCardData(
    id = id,
    type = type,
    title = title,
    streamUrl = streamUrl,
    coverUrl = coverUrl,
    sponsorLogoUrl = sponsorLogoUrl,
    state = state,
    volumeValue = volumeValue,
    subtitle = subtitle,
)
