/*
 * Shows the clubs tab of a season hub as a four-column grid of clubs. onCreate copies the required
 * season year from the fragment arguments into seasonStartYear, which loadInitialData then sends
 * to HistoryService along with the competition id of the current switcher competition. When the
 * result arrives, the items go to the adapter and the loading view is hidden. onViewCreated
 * replaces the list layout with a GridLayoutManager whose span sizes come from the adapter.
 */
package com.bradara.android.core.history.ui.season

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.HistoryClubsGridItemDecoration
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistorySeasonHubClubsAdapter
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@StabilityInferred(parameters = 0)
@AndroidEntryPoint(HistoryBaseListFragment::class)
class HistorySeasonHubClubsFragment : Hilt_HistorySeasonHubClubsFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Arg(key = "seasonYear")
    var seasonStartYear: Int = 0

    @Inject
    lateinit var historyService: HistoryService

    /**
     * requireContext throws if the fragment is not attached when the adapter is built.
     */
    override fun createAdapter(): HistoryBaseAdapter = HistorySeasonHubClubsAdapter(requireContext(), themeProvider.theme)

    override fun loadInitialData() {
        // With no host activity, no request is made and the loading view stays visible.
        activity ?: return
        // The subscription is kept in the inherited disposable field. The competition id is read
        // from the global configuration each time this runs, not cached.
        disposable = historyService.loadSeasonHubClubsTab(seasonStartYear, UefaCoreConfiguration.current.switcherCompetition.competitionId)
        .subscribe({ items ->
            if (!isAdded || adapter == null || !isViewAvailable()) return@subscribe
            // The cast to List<Any?> is unchecked, so the element types are never verified here.
            adapter?.updateItems(items as List<Any?>)
            // The loading view is hidden only after the adapter has received the items.
            loadingView().visibility = View.GONE
        }) {
            // On error the adapter is left unchanged and only the loading view is hidden, so the
            // list keeps whatever it showed before.
            if (!isAdded || !isViewAvailable()) return@subscribe
            loadingView().visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the arguments written by the FragmentArgs builder
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // hasBottomNavigation is optional and keeps its current value when the key is absent.
        if (arguments.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = arguments.getBoolean("hasBottomNavigation")
        }
        // A missing season stops the fragment with an exception instead of loading season 0.
        if (!arguments.containsKey("seasonYear")) {
            throw IllegalStateException("required argument seasonYear is not set")
        }
        seasonStartYear = arguments.getInt("seasonYear")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no adapter or no context, the base list layout is kept and no grid is installed.
        if (adapter == null || context == null) return

        // The cast throws ClassCastException if createAdapter ever returns another adapter type.
        val adapter = adapter as HistorySeasonHubClubsAdapter?
        adapter?.spanSizeLookup?.setSpanIndexCacheEnabled(true)

        // Four spans per row, and the adapter's lookup sets each item's width: an item of span 4
        // fills a row alone, and items of span 1 sit four to a row.
        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.spanSizeLookup = adapter?.spanSizeLookup

        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.addItemDecoration(HistoryClubsGridItemDecoration(resources))
    }
}
