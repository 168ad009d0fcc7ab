/*
 * Turns an ordered list of hub tabs into pager pages. Every lookup uses position as an index into
 * tabs, so position must lie in 0 until tabs.size. Titles exist for every tab. RANKINGS and CLUBS
 * have no page fragment, and getItem throws IllegalArgumentException for them. Pages report
 * screens through getTrackingScreen, not through the base class's tab tracking.
 */
package com.bradara.android.core.history.ui.hub

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingScreen
import com.bradara.android.core.ui.adapter.ScreenTrackingFragmentPagerAdapter
import com.bradara.uel.R

@StabilityInferred(parameters = 0)
class HistoryHubViewPagerAdapter(
	activity: FragmentActivity,
	fragmentManager: FragmentManager,
	private val tabs: List<HistoryHubFragment.Tab>
) : ScreenTrackingFragmentPagerAdapter(fragmentManager) {

	/**
	 * Kept only to read the tab title strings.
	 */
	private val context: Context = activity

	/**
	 * One page per list entry, so a duplicate tab gives two identical pages.
	 */
	override fun getCount(): Int = tabs.size

	/**
	 * The when has no else branch, so it covers every Tab constant. A new constant fails to
	 * compile here until it is given a title.
	 */
	override fun getPageTitle(position: Int): CharSequence =
		when (tabs[position]) {
			HistoryHubFragment.Tab.OVERVIEW -> context.getString(R.string.core_History_Hub_Tab_Overview)
			HistoryHubFragment.Tab.SEASONS -> context.getString(R.string.core_History_Hub_Tab_Seasons)
			HistoryHubFragment.Tab.WINNERS -> context.getString(R.string.core_History_Hub_Tab_Winners)
			HistoryHubFragment.Tab.RANKINGS -> context.getString(R.string.core_History_Hub_Tab_Rankings)
			HistoryHubFragment.Tab.VIDEOS -> context.getString(R.string.core_History_Hub_Tab_Videos)
			HistoryHubFragment.Tab.CLUBS -> context.getString(R.string.core_History_Hub_Tab_Clubs)
			HistoryHubFragment.Tab.FINALS -> context.getString(R.string.core_History_Hub_Tab_Finals)
		}

	/**
	 * Each call builds a new fragment through its generated builder. For example, with tabs
	 * [OVERVIEW, CLUBS], position 1 reaches the else branch and throws.
	 */
	override fun getItem(position: Int): Fragment =
		when (tabs[position]) {
			HistoryHubFragment.Tab.OVERVIEW -> HistoryHubOverviewFragmentBuilder().build()
			HistoryHubFragment.Tab.SEASONS -> HistoryHubSeasonsFragmentBuilder().build()
			HistoryHubFragment.Tab.WINNERS -> HistoryHubWinnersFragmentBuilder().build()
			HistoryHubFragment.Tab.VIDEOS -> HistoryHubVideosFragmentBuilder().build()
			HistoryHubFragment.Tab.FINALS -> HistoryHubFinalsFragmentBuilder().build()
			else -> throw IllegalArgumentException("Not supported tab")
		}

	/**
	 * The hub reports its pages through [getTrackingScreen]; its tabs name no screen definition.
	 */
	override fun getTabTracking(position: Int): ScreenTrackingDefinition? = null

	/**
	 * The screen reported when the tab at [position] is shown; RANKINGS and CLUBS have none.
	 */
	fun getTrackingScreen(position: Int): TrackingScreen? =
		when (tabs[position]) {
			HistoryHubFragment.Tab.OVERVIEW -> TrackingScreen.HISTORY_HUB_OVERVIEW
			HistoryHubFragment.Tab.SEASONS -> TrackingScreen.HISTORY_HUB_SEASONS
			HistoryHubFragment.Tab.WINNERS -> TrackingScreen.HISTORY_HUB_WINNERS
			HistoryHubFragment.Tab.VIDEOS -> TrackingScreen.HISTORY_HUB_VIDEO
			HistoryHubFragment.Tab.FINALS -> TrackingScreen.HISTORY_HUB_FINALS
			else -> null
		}

}
