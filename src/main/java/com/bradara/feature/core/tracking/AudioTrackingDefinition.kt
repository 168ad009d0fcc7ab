/*
 * Carries one audio tracking event; only eventName, action and label are required, and every media
 * detail after them is nullable.
 */
package com.bradara.feature.core.tracking

data class AudioTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
    val audioDuration: String?,
    val audioTitle: String?,
    val audioId: String?,
    val audioType: String?,
    val interactionType: String?,
    val streamingType: String?,
    val competitionTrackingName: String?,
    val watchTimeInSeconds: Long?
) : BaseEventTrackingDefinition()
