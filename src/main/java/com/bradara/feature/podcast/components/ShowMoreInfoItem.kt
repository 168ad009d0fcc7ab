/*
 * A PodcastItem variant whose only data is one text string.
 */
package com.bradara.feature.podcast.components

data class ShowMoreInfoItem(
    val text: String
) : PodcastItem()
