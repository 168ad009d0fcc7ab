package com.bradara.feature.podcast.components

import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * Heading entry among PodcastItem values; title is a ComposeStringBuilder, not a String.
 */
internal data class EpisodesTitleItem(val title: ComposeStringBuilder) : PodcastItem()
