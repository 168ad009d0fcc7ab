package com.bradara.feature.podcast.components

/**
 * A data class representing an audio show card item.
 *
 * @constructor Creates a new [AudioShowCardItem] instance.
 * @property audioShowData Represents the metadata associated with the current audio show.
 */
data class AudioShowCardItem(val audioShowData: AudioShowData) : PodcastItem()
