/*
 * Contract to open the home feed or a default home, or to build the feed fragment.
 */
package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2

interface HomeOpener {
    fun openHomeFeed(flag: Boolean)

    fun openHomeDefault()

    fun createHomeFeedFragment(arg: Boolean): HomeFeedFragmentV2
}
