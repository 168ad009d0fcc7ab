/*
 * Shows the overview tab of a season hub and handles its "show all matches" clicks. The fragment
 * passes itself to its adapter as the ShowAllMatchesClickListener. When that callback runs, it
 * asks the parent HistorySeasonHubFragment to switch to the matches tab. Loading follows the other
 * season tabs: onCreate reads the required season year, and loadInitialData sends it with the host
 * activity to HistoryService and gives the resulting items to the adapter.
 */
package com.bradara.android.core.history.ui.season

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistorySeasonHubOverviewAdapter
import com.bradara.android.core.history.ui.component.viewholder.popularmatch.HistoryPopularMatchesViewHolder
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@StabilityInferred(parameters = 0)
@AndroidEntryPoint(HistoryBaseListFragment::class)
class HistorySeasonHubOverviewFragment : Hilt_HistorySeasonHubOverviewFragment(), HistoryPopularMatchesViewHolder.ShowAllMatchesClickListener {
    @Inject
    lateinit var themeProvider: ThemeProvider
    @Arg(key = "seasonYear")
    var seasonStartYear = 0
    @Inject
    lateinit var historyService: HistoryService

    /**
     * The fragment is handed to the adapter as the click listener for the show-all-matches action.
     */
    override fun createAdapter(): HistoryBaseAdapter = HistorySeasonHubOverviewAdapter(this, themeProvider.theme)

    override fun loadInitialData() {
        activity ?: return
        val requireActivity = requireActivity()
        // The season is copied once, so the running request uses the value from when it started.
        val seasonStartYear = seasonStartYear
        disposable = historyService.loadSeasonHubOverviewTab(requireActivity, seasonStartYear).subscribe({ items ->
            if (!isAdded || adapter == null || !isViewAvailable()) return@subscribe
            // The items replace the adapter's content before the loading view is hidden.
            adapter?.updateItems(items)
            loadingView().visibility = View.GONE
        }) {
            // On error the list is left as it was and only the loading view is hidden.
            if (!isAdded || !isViewAvailable()) return@subscribe
            loadingView().visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the arguments written by the FragmentArgs builder
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (arguments.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = arguments.getBoolean("hasBottomNavigation")
        }
        if (arguments.containsKey("trackingScreenPageType")) {
            // The tracking page type is read but not kept here
            arguments.getString("trackingScreenPageType")
        }
        // A missing season stops the fragment with an exception instead of loading season 0.
        if (!arguments.containsKey("seasonYear")) {
            throw IllegalStateException("required argument seasonYear is not set")
        }
        seasonStartYear = arguments.getInt("seasonYear")
    }

    override fun onShowAllMatchesClicked() {
        val parentFragment = parentFragment
        // If the direct parent is not a HistorySeasonHubFragment, for example when it is null, the
        // click does nothing.
        if (parentFragment is HistorySeasonHubFragment) {
            // If the matches tab is absent, nothing is selected.
            parentFragment.setActiveTab(HistorySeasonHubFragment.Tab.MATCHES)
        }
    }
}
