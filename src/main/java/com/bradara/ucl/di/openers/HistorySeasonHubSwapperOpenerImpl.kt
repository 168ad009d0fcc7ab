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
        // The element type is not checked at runtime, so a list holding other types only fails
        // when an element is read as HistorySeasonsScoreboard.
        val builder =
            HistorySeasonHubSwapperFragmentBuilder(
                startYear,
                @Suppress("UNCHECKED_CAST")
                allSeasons as java.util.ArrayList<uefa.historymodule.datamodel.HistorySeasonsScoreboard>,
                startIndex,
            )
        val fragment = HistorySeasonHubSwapperFragment()
        fragment.arguments = builder.build().arguments
        navigator.navigateToFragment(fragment)
    }
}
