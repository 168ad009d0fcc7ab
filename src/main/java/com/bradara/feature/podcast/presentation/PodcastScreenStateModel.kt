package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.PodcastItem
import com.bradara.feature.podcast.components.SponsorBarItem

/**
 * The rows of the podcast screen; sponsorConfig is optional.
 */
data class PodcastScreenStateModel(
    val items: List<PodcastItem>,
    val sponsorConfig: SponsorBarItem? = null,
)
