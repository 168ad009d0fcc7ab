/*
 * Shows the finals tab of the history hub. loadInitialData fetches the tab's items from
 * HistoryService, shows them, hides the loading view and also appends them to decadeSelections.
 * When a decade is picked in the adapter's selector, the service filters using the clicked
 * decades, year, position and that stored list. The adapter is then refreshed with the result and
 * the list scrolls back to the top.
 */
package com.bradara.android.core.history.ui.hub

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.HistoryItemSpacingDecoration
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistoryHubFinalsAdapter
import com.bradara.android.core.history.ui.component.viewholder.finals.HistoryFinalDecadeSelectorViewHolder
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject

@AndroidEntryPoint(HistoryBaseListFragment::class)
@FragmentWithArgs
class HistoryHubFinalsFragment(
): Hilt_HistoryHubFinalsFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider
    @Inject
    lateinit var historyService: HistoryService
    /**
     * Holds the items from the initial load and is passed to every decade filter call. Because
     * addAll appends, each successful load adds to what is already stored.
     */
    val decadeSelections: ArrayList<Any?> = ArrayList()

    override fun createAdapter(): HistoryBaseAdapter {
        return HistoryHubFinalsAdapter(themeProvider.theme, object : HistoryFinalDecadeSelectorViewHolder.OnDecadeClickListener {
            override fun onDecadeSelected(position: Int, selectedYear: Int?, allDecades: List<Any?>) {
                // Clicks that arrive with no adapter or no activity are ignored, and no filter
                // request is made.
                if (adapter != null && activity != null) {
                    val single = historyService.filterHubFinalsByDecade(
                        allDecades,
                        selectedYear,
                        position,
                        decadeSelections
                    )
                    val observer = ConsumerSingleObserver<List<Any?>>(
                        Consumer<List<Any?>> { newItems ->
                            adapter?.updateItems(newItems)
                            // Jumps to the first item so the user starts at the top of the
                            // filtered list.
                            recyclerView?.scrollToPosition(0)
                        },
                        Consumer<Throwable> { throwable ->
                            // ignored
                        }
                    )
                    // Unchecked cast to the element type the observer expects. A mismatch would
                    // only show up when the items are used.
                    @Suppress("UNCHECKED_CAST")
                    (single as Single<List<Any?>>).subscribe(observer)
                    // Replaces whatever subscription was stored before with this one.
                    disposable = observer
                }
            }
        })
    }

    override fun loadInitialData() {
        if (activity != null) {
            val single = historyService.loadHubFinalsTab(requireActivity())
            val observer = ConsumerSingleObserver<List<Any?>?>(
                Consumer<List<Any?>?> { teasers ->
                    if (isAdded && adapter != null && isViewAvailable()) {
                        // A null list leaves the loading view visible and does not call
                        // onDataLoaded.
                        if (teasers != null) {
                            decadeSelections.addAll(teasers)
                            adapter?.updateItems(teasers)
                            loadingView().setVisibility(View.GONE)
                            onDataLoaded(teasers)
                        }
                    }
                },
                Consumer<Throwable> { throwable ->
                    if (isAdded && isViewAvailable()) {
                        // On failure only the loading view is hidden, and no items are shown.
                        loadingView().setVisibility(View.GONE)
                    }
                }
            )
            @Suppress("UNCHECKED_CAST")
            (single as Single<List<Any?>?>).subscribe(observer)
            disposable = observer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spacing decoration is added only while a context is attached.
        if (context != null) {
            val decoration = HistoryItemSpacingDecoration(requireContext())
            recyclerView?.addItemDecoration(decoration)
        }
    }
}
