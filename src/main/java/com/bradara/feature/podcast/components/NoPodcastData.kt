package com.bradara.feature.podcast.components

/**
 * The row shown in place of the episodes when there are no podcasts.
 */
object NoPodcastData : PodcastItem()
