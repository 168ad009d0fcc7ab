/*
 * Contract for the podcast screen's view model: callers pass in an audio show and a chosen
 * episode, and read screen state from a mutable state flow.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.EpisodeItem
import kotlinx.coroutines.flow.MutableStateFlow

interface IPodcastScreenViewModel {
    fun setAudioShow(audioShow: AudioShowData)
    fun selectEpisode(episodeItem: EpisodeItem)
    val state: MutableStateFlow<PodcastScreenStateModel>
}
