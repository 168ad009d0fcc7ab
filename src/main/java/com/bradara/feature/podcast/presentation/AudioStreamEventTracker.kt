/*
 * Builds analytics definitions for audio events. The instance method maps an AudioShowData and
 * event details into an AudioTrackingDefinition and resolves the competition tracking name through
 * the injected TrackingConfig. The companion holds stateless helpers: a label for each streaming
 * type, and the audio bar click definition that AudioShowViewModel sends.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingType
import javax.inject.Inject

//this class is used to define audio tracking from audio data
class AudioStreamEventTracker @Inject constructor(
  private val trackingConfig: TrackingConfig,
) {
  /**
   * watchTimeInSeconds is passed through unchanged and may be null.
   */
  fun buildTrackingDefinition(
    eventName: String,
    section: String,
    audioData: AudioShowData,
    interactionType: String,
    streamingType: String,
    watchTimeInSeconds: Long?,
  ): AudioTrackingDefinition =
    with(audioData) {
      // The title fills both label and audioTitle. The duration is sent as a string.
      AudioTrackingDefinition(
        eventName = eventName,
        action = section,
        label = title,
        audioDuration = totalTime.toString(),
        audioTitle = title,
        audioId = id,
        audioType = rawType,
        interactionType = interactionType,
        streamingType = streamingType,
        competitionTrackingName = trackingConfig.competitionTrackingName(competitionId = competitionId),
        watchTimeInSeconds = watchTimeInSeconds,
      )
    }



  companion object {
    /**
     * The when has no else branch, so a new AudioStreamingType value needs its own label here
     * before this compiles.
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
