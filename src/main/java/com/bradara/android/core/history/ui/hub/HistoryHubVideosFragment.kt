/*
 * Shows the videos tab of the history hub. The fragment builds its adapter from the current theme
 * and loads the tab's items from historyService. On success it hands the items to the adapter,
 * hides the loading view and reports them through onDataLoaded. On error it only hides the loading
 * view. Both callbacks first check that the fragment is still attached, and the subscription is
 * kept in disposable.
 */
package com.bradara.android.core.history.ui.hub

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistoryHubVideosAdapter
import com.bradara.feature.core.panenka.compose.ThemeProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@StabilityInferred(parameters = 0)
@AndroidEntryPoint(HistoryBaseListFragment::class)
@FragmentWithArgs
class HistoryHubVideosFragment : Hilt_HistoryHubVideosFragment() {

	@Inject
	lateinit var themeProvider: ThemeProvider

	@Inject
	lateinit var historyService: HistoryService

	override fun createAdapter(): HistoryBaseAdapter =
		HistoryHubVideosAdapter(themeProvider.theme)


	override fun loadInitialData() {
		activity?.also {
			historyService.loadHubVideosTab(requireActivity())
				.subscribe({
					// A result that arrives after the user has left the tab is dropped.
					if (isAdded && adapter != null && isViewAvailable()) {
						adapter?.setItems(it)
						loadingView().visibility = View.GONE
						onDataLoaded(it)
					}
				}, {
					if (isAdded && isViewAvailable()) {
						loadingView().visibility = View.GONE
					}
				})
				.also { disposable = it }
		}
	}
}
