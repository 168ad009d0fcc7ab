package com.bradara.feature.podcast.presentation

import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingType

//this class is used to define audio tracking from audio data
class AudioStreamEventTracker(
  private val trackingConfig: TrackingConfig,
) {
  fun buildTrackingDefinition(
    eventName: String,
    section: String,
    audioData: AudioShowData,
    interactionType: String,
    streamingType: String,
    startTimeMillis: Long?,
  ): AudioTrackingDefinition =
    with(audioData) {
      // The title fills both contentTitle and contentReference. The duration is sent as a string.
      AudioTrackingDefinition(
        eventName = eventName,
        section = section,
        contentTitle = title,
        contentDurationMillis = duration.toString(),
        contentReference = title,
        contentId = id,
        contentSubtitle = subtitle,
        contentType = interactionType,
        streamContentType = streamingType,
        platform = trackingConfig.competitionTrackingName(competitionId = competitionId),
        startTimeMillis = startTimeMillis,
      )
    }



  companion object {
    /**
     * The when is exhaustive, so a new AudioStreamingType value will not compile until it gets a
     * label here.
     */
    fun streamingTypeLabel(streamingType: AudioStreamingType): String =
      when (streamingType) {
        AudioStreamingType.PODCAST -> "podcast"
        AudioStreamingType.AUDIO_SHOW -> "live stream"
      }

    // pre-defined tracking details
    fun audioBarClickDefinition(action: String, audioTitle: String): ClickTrackingDefinition =
      ClickTrackingDefinition(
        "audio_bar",
        action,
        audioTitle,
        null,
        mapOf(
            "audio_bar_interaction" to action,
            "audio_title" to audioTitle,
        ),
      )
  }
}
