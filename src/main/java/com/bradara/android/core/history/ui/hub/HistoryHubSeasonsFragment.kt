/*
 * Shows the seasons tab of the history hub. The fragment loads the tab's items from
 * historyService. Before the items reach the adapter, it gathers the inner items of every
 * HistoryAllSeasonsCardViewModel into seasons. When a season is tapped, that whole list goes to
 * the opener together with the tapped season's start and year. Results reach the list only while
 * the fragment is attached and its view exists, and the subscription is kept in disposable.
 */
package com.bradara.android.core.history.ui.hub

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.HistoryItemSpacingDecoration
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistoryHubSeasonsAdapter
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@StabilityInferred(parameters = 0)
@AndroidEntryPoint(HistoryBaseListFragment::class)
@FragmentWithArgs
class HistoryHubSeasonsFragment : Hilt_HistoryHubSeasonsFragment() {

	@Inject
	lateinit var themeProvider: ThemeProvider

	@Inject
	lateinit var historyService: HistoryService

	@Inject
	lateinit var historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener

	/**
	 * Holds the season items from every all-seasons card of the last load. It starts empty, so a
	 * tap before the first load passes an empty list to the opener.
	 */
	private val seasons = ArrayList<Any>()

	override fun createAdapter(): HistoryBaseAdapter =
		HistoryHubSeasonsAdapter(themeProvider.theme) { season ->
			if (isAdded) {
				historySeasonHubSwapperOpener.openSeasonHub(
					season.seasonStart,
					seasons,
					season.seasonYear
				)
			}
		}

	override fun loadInitialData() {
		activity?.also {
			historyService.loadHubAllSeasonsTab(requireActivity())
				.doOnSuccess { items ->
					seasons.run {
						// Clearing first makes a reload replace the list rather than append to it.
						// doOnSuccess runs before the subscriber, so the list is filled before the
						// items are shown.
						clear()
						// Only all-seasons cards add entries. For example, cards holding 3 and 4
						// items give 7 seasons, and other item types add none.
						items.forEach { if (it is HistoryAllSeasonsCardViewModel) addAll(it.items) }
					}
				}
				.subscribe({
					if (isAdded && adapter != null && isViewAvailable()) {
						adapter!!.updateItems(it)
						loadingView().visibility = View.GONE
						onDataLoaded(it)
					}
				}, {
					// On error only the loading view is hidden, and the adapter keeps whatever
					// items it had.
					if (isAdded && isViewAvailable()) {
						loadingView().visibility = View.GONE
					}
				})
				.also { disposable = it }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (context != null) {
			val decoration = HistoryItemSpacingDecoration(requireContext())
			recyclerView?.addItemDecoration(decoration)
		}
	}
}
