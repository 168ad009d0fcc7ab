package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.EpisodeItem
import kotlinx.coroutines.flow.MutableStateFlow

interface IPodcastScreenViewModel {
    fun setAudioShow(audioShow: AudioShowData)
    fun selectEpisode(episodeItem: EpisodeItem?)
    /**
     * The flow is star-projected, so callers can read values only as Any? and cannot assign a new
     * value.
     */
    val state: MutableStateFlow<*>
}
