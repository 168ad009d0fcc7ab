package com.bradara.feature.podcast.components

/**
 * progress, timePassed and totalTime default to 0 when omitted; rawType is the nullable companion
 * to type. articleTag and sponsorName are set where a show comes from an article (the podcast
 * screen's audio show card).
 */
data class AudioShowData(
    val id: String,
    val type: AudioStreamingType,
    val rawType: String?,
    val title: String,
    val streamUrl: String,
    val coverUrl: String,
    val sponsorLogoUrl: String,
    val state: AudioStreamingState,
    val volumeValue: Float,
    val subtitle: String,
    val isLive: Boolean,
    val progress: Float = 0f,
    val timePassed: Long = 0,
    val totalTime: Long = 0,
    val competitionId: String?,
    val articleTag: String? = null,
    val sponsorName: String? = null,
)
