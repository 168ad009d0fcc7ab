package com.bradara.ucl.di.openers

import com.bradara.android.core.history.ui.season.HistorySeasonHubSwapperFragment
import com.bradara.android.core.history.ui.season.HistorySeasonHubSwapperFragmentBuilder
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Inject

class HistorySeasonHubSwapperOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : HistorySeasonHubSwapperOpener {
    override fun openSeasonHub(
        startYear: Int,
        allSeasons: ArrayList<*>,
        startIndex: Int,
    ) {
        // The builder takes the list as it is; its elements are not checked here.
        val builder =
            HistorySeasonHubSwapperFragmentBuilder(
                allSeasons,
                startYear,
                startIndex,
            )
        val fragment = HistorySeasonHubSwapperFragment()
        fragment.arguments = builder.build().arguments
        navigator.navigateToFragment(fragment)
    }
}
