package com.bradara.feature.podcast.components

/**
 * A row of the podcast screen: the live audio card, the episodes title, an episode, more info,
 * the sponsor bar, or the note that there are no podcasts.
 */
abstract class PodcastItem
