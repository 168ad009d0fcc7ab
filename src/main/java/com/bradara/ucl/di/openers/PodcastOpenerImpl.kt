/*
 * Opens the podcast screen through the navigator. fragment is a computed getter, so every read,
 * including the one in open, builds a new PodcastFragment with a fresh builder bundle.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.ucl.ui.podcastfragment.PodcastFragment
import com.bradara.ucl.ui.podcastfragment.PodcastFragmentBuilder

class PodcastOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : PodcastOpener {

    override fun open() {
        navigator.navigateToFragment(fragment)
    }

    override val fragment: PodcastFragment
        get() {
            val bundle = PodcastFragmentBuilder().build().requireArguments()
            return PodcastFragment().apply {
                arguments = bundle
            }
        }
}
