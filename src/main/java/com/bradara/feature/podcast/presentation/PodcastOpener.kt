/*
 * Exposes a PodcastFragment together with an open() entry point.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.ucl.ui.podcastfragment.PodcastFragment

interface PodcastOpener {

    val fragment: PodcastFragment

    fun open()
}
