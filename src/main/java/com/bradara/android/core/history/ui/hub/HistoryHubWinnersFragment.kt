/*
 * Shows the winners tab of the history hub. In onViewCreated the fragment adds a divider
 * decoration taken from a drawable. When a load returns items whose first entry is a sponsor bar,
 * it swaps in a new spacing decoration at index 1 before handing the items to the adapter. Results
 * are applied only while the fragment is attached and its view exists. Errors only hide the
 * loading view, and the subscription is kept in disposable.
 */
package com.bradara.android.core.history.ui.hub

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DividerItemDecoration
import butterknife.BindDimen

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment
import com.bradara.android.core.history.ui.component.adapter.HistoryHubWinnersAdapter
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.android.core.util.itemdecoration.VerticalSpaceAtPositionItemDecoration
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.android.core.history.R2
import com.bradara.uel.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@StabilityInferred(parameters = 0)
@AndroidEntryPoint(HistoryBaseListFragment::class)
@FragmentWithArgs
class HistoryHubWinnersFragment : Hilt_HistoryHubWinnersFragment() {

	@Inject
	lateinit var themeProvider: ThemeProvider

	@Inject
	lateinit var historyService: HistoryService

	/**
	 * Remembers the spacing decoration added on the last load that began with a sponsor bar, so
	 * the next such load can remove it. Without the removal, each reload would stack one more
	 * decoration on the list.
	 */
	private var sponsorSpacingDecoration: VerticalSpaceAtPositionItemDecoration? = null

	/** Space above the first winner, below the sponsor bar; bound from the dimensions. */
	@BindDimen(R2.dimen.history_winners_page_second_item_vertical_space)
	@JvmField
	var secondItemVerticalSpace = 0

	@BindDimen(R2.dimen.history_winners_page_banner_top_margin)
	@JvmField
	var bannerTopMargin = 0

	@BindDimen(R2.dimen.history_winners_page_banner_bottom_margin)
	@JvmField
	var bannerBottomMargin = 0

	override fun createAdapter(): HistoryBaseAdapter =
		HistoryHubWinnersAdapter(themeProvider.theme)

	override fun loadInitialData() {
		activity?.also {

			historyService.loadHubWinnersTab(requireActivity())
				.subscribe({ data ->
					if (isAdded && adapter != null && isViewAvailable()) {
						// Top banner spacing
						if (data.isNotEmpty() && data[0] is SponsorBarViewModel) {
							sponsorSpacingDecoration?.let { recyclerView?.removeItemDecoration(it) }

							// Index 1 is the item right after the sponsor bar at index 0, for
							// example the first winner in [sponsor, winner, winner].
							VerticalSpaceAtPositionItemDecoration(1, secondItemVerticalSpace).also {
								sponsorSpacingDecoration = it
								recyclerView?.addItemDecoration(it)
							}
						}

						// The items go to the adapter after the decoration is set, whether or not
						// a sponsor bar led the list.
						adapter!!.updateItems(data)
						loadingView().visibility = View.GONE
						onDataLoaded(data)
					}
				}, {
					// A failed load leaves the list and any spacing decoration as they were.
					if (isAdded && isViewAvailable()) {
						loadingView().visibility = View.GONE
					}
				})
				.also { disposable = it }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Line decoration
		if (activity != null) {
			val dividerItemDecoration =
				DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
					// The winners divider replaces DividerItemDecoration's default drawable. A
					// null lookup throws and stops view creation.
					val divider = resources.getDrawable(R.drawable.history_winners_list_divider)
						?: throw IllegalArgumentException("Drawable cannot be null.")
					setDrawable(divider)
				}

			// Runs on every onViewCreated, so each new view gets exactly one divider decoration.
			recyclerView?.addItemDecoration(dividerItemDecoration)
		}
	}
}
