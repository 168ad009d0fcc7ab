/*
 * Opens the season swapper for the history screens. It passes the season list, the start year and
 * the start index to the generated builder and shows the resulting fragment through
 * navigateToFragment.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.season.HistorySeasonHubSwapperFragment
import com.bradara.android.core.history.ui.season.HistorySeasonHubSwapperFragmentBuilder
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Inject

class HistorySeasonHubSwapperOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : HistorySeasonHubSwapperOpener {
    /**
     * The cast of allSeasons cannot fail at this point, because type arguments are erased at
     * runtime. An element of another type fails only when it is read as a season item.
     */
    override fun openSeasonHub(
        startYear: Int,
        allSeasons: ArrayList<*>,
        startIndex: Int,
    ) {
        // The builder takes the list as it is; its elements are not checked here.
        @Suppress("UNCHECKED_CAST")
        val builder =
            HistorySeasonHubSwapperFragmentBuilder(
                allSeasons as List<HistorySeasonsPickerItemViewModel>,
                startYear,
                startIndex,
            )
        val fragment = HistorySeasonHubSwapperFragment()
        fragment.arguments = builder.build().arguments
        navigator.navigateToFragment(fragment)
    }
}
