/*
 * Plain episode data, a PodcastItem subtype with every field required.
 */
package com.bradara.feature.podcast.components

data class EpisodeItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val publicationDate: String,
    val isPlaying: Boolean,
) : PodcastItem()
