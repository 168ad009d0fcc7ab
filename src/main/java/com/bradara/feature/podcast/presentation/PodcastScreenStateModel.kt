package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.SponsorBarItem

/**
 * Items are untyped and may contain nulls; sponsorConfig is optional.
 */
data class PodcastScreenStateModel(
    val items: List<Any?>,
    val sponsorConfig: SponsorBarItem?,
)
