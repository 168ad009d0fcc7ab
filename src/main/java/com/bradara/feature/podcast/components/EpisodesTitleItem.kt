/*
 * PodcastItem subtype whose only content is a ComposeStringBuilder title.
 */
package com.bradara.feature.podcast.components

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class EpisodesTitleItem(val title: ComposeStringBuilder) : PodcastItem()
