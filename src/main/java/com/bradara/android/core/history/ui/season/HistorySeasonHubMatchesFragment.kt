/*
 * Shows the matches tab of a season hub as a list with spacing between items. onCreate reads the
 * required season year into a nullable field. loadInitialData asks HistoryService for that
 * season's matches, passing the host activity, and hands the result to the adapter through
 * setItems. onViewCreated adds only a spacing decoration, so the layout manager comes from the
 * base list fragment.
 */
package com.bradara.android.core.history.ui.season

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.HistoryItemSpacingDecoration
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistorySeasonHubMatchesAdapter
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@StabilityInferred(parameters = 0)
@AndroidEntryPoint(HistoryBaseListFragment::class)
class HistorySeasonHubMatchesFragment : Hilt_HistorySeasonHubMatchesFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Nullable so that loadInitialData makes no request until onCreate has read the season.
     */
    @Arg(key = "seasonYear")
    var seasonStartYear: Int? = null

    @Inject
    lateinit var historyService: HistoryService

    /**
     * The adapter takes only the theme, with no context.
     */
    override fun createAdapter(): HistoryBaseAdapter = HistorySeasonHubMatchesAdapter(themeProvider.theme)

    override fun loadInitialData() {
        activity ?: return
        // The elvis return leaves loadInitialData before any subscription is made, so disposable
        // is not replaced and the loading view stays visible.
        disposable = historyService.loadSeasonHubMatchesTab(seasonStartYear ?: return, requireActivity())
        .subscribe({ items ->
            if (!isAdded || adapter == null || !isViewAvailable()) return@subscribe
            adapter?.let {
                // Items go in through setItems here, not updateItems as in the other season tabs.
                it.setItems(items)
                // The loading view is hidden inside the let, so it only disappears once an adapter
                // has received the items.
                loadingView().visibility = View.GONE
            }
        }) {
            // On error the adapter is not touched and only the loading view is hidden.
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
        // The season is required, and its absence stops the fragment with an exception.
        if (!arguments.containsKey("seasonYear")) {
            throw IllegalStateException("required argument seasonYear is not set")
        }
        seasonStartYear = arguments.getInt("seasonYear")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning when detached keeps requireContext on the next line from throwing.
        if (context == null) return
        val context = requireContext()
        // Only spacing is added; the recycler keeps the layout manager set by the base fragment.
        recyclerView?.addItemDecoration(HistoryItemSpacingDecoration(context))
    }
}
