/*
 * Opens the home feed fragment through pushFragment with one of two flag sets: openHomeFeed uses a
 * caller-chosen example-feed mode, and openHomeDefault shows the normal feed. Both get the
 * fragment from createHomeFeedFragment, which adds "displayExampleFeed" to the builder's
 * arguments.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2Builder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeV2OpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : HomeOpener {
    override fun openHomeFeed(displayExampleFeed: Boolean) {
        val fragment = createHomeFeedFragment(displayExampleFeed)
        // Pushed as navigateToBaseFragment pushes (the feed is no BaseFragment), unlike
        // openHomeDefault, which pushes with its own flags.
        navigator.pushFragment(fragment, false, true, false)
    }

    override fun openHomeDefault() {
        val fragment = createHomeFeedFragment(false)
        // The default home feed always gets displayExampleFeed set to false. Its flag set differs
        // from openHomeFeed's in all three positions.
        navigator.pushFragment(fragment, true, false, true)
    }

    override fun createHomeFeedFragment(displayExampleFeed: Boolean): HomeFeedFragmentV2 {
        val bundle = HomeFeedFragmentV2Builder().build().requireArguments()
        bundle.putBoolean("displayExampleFeed", displayExampleFeed)
        val fragment = HomeFeedFragmentV2()
        fragment.arguments = bundle
        return fragment
    }
}
