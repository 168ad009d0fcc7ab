/*
 * Match detail screen that picks its tabs from the match status and keeps them in step with polled
 * updates. onViewCreated sets up the pager directly for finished, abandoned, postponed, cancelled
 * or unknown matches. Otherwise it calls loadData, which asks the polling service for a fresh
 * match and passes it to onMatchUpdated. setupTabsForMatch builds the adapter on its first call
 * and on later calls only adds missing tabs. The lineups tab can also be added later, when a
 * lineup-availability request answers. Every subscription is held in compositeDisposable.
 */
package com.bradara.android.core.ui.matchdetail

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import org.parceler.Parcel

@FragmentWithArgs
open class CoreMatchDetailFragment : BaseMatchDetailFragment<CoreMatchDetailFragment.Tab>() {

    @Arg(required = false, bundler = ParcelerArgsBundler::class)
    var startTab: Tab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills startTab from the fragment arguments, before the view and tabs are created.
        CoreMatchDetailFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val matchWrapperToUse = matchWrapper

        // Matches in these states set up the pager straight away, without polling for an update.
        if (matchWrapperToUse.isFinished() || matchWrapperToUse.isAbandoned() || matchWrapperToUse.isPostponed() || matchWrapperToUse.isCancelled() || matchWrapperToUse.isUnknown()) {
            setupViewPager()

            showUnavailableHighlightsIfNeeded()
        } else {
            loadData(false)
        }
    }

    override fun loadData(forced: Boolean) {
        val matchWrapperToUse = matchWrapper
        // Upcoming matches are not polled unless forced, and the pager is set up from the data
        // already held.
        if (forced || !matchWrapperToUse.isUpcoming()) {
            // Hides the content and error views and shows the spinner while the update runs.
            noConnectionLayout.visibility = View.GONE
            viewPager?.visibility = View.GONE
            loadingSpinner.visibility = View.VISIBLE

            val d = baseActivity.matchPollingService
                    .updateMatch(matchWrapperToUse)
                    .subscribe { matchWrapper -> this.onMatchUpdated(matchWrapper) }

            compositeDisposable.add(d)
        } else {
            setupViewPager()
        }
    }

    private fun checkLineUpAvailable() {

        // The fragment may already be detached, and then no request is made.
        if (activity == null) {
            return
        }

        val matchId = matchWrapper.id

        val d = MatchService.isMatchLineupAvailable(matchId).subscribe { available, throwable ->
            if (!isAdded) {
                return@subscribe
            }

            // An error and an unavailable lineup are treated alike: no tab is added.
            if (throwable == null && available) {
                // only add the lineup tab if it is not there yet
                if (viewPagerAdapter?.contains(Tab.LINEUPS) == false) {
                    viewPagerAdapter?.addPage(Tab.LINEUPS)
                }
            }
        }

        compositeDisposable.add(d)
    }

    override fun setupTabsForMatch(matchWrapper: MatchWrapper) {

        // First call: the full tab set is chosen from the status.
        if (viewPagerAdapter == null) {
            val adapter = buildViewPagerAdapter()

            when (matchWrapper.status) {
                // Matches that have started or ended always get lineups and stats, and standings
                // only when a group teaser exists. Because addPage sorts, the order is OVERVIEW,
                // LINEUPS, STATS, STANDINGS, INFO.
                MatchStatusModel.FINISHED, MatchStatusModel.LIVE, MatchStatusModel.ABANDONED, MatchStatusModel.SUSPENDED -> {
                    adapter.addPage(Tab.OVERVIEW)
                    adapter.addPage(Tab.LINEUPS)
                    adapter.addPage(Tab.STATS)
                    if (matchWrapper.groupTeaser != null) {
                        adapter.addPage(Tab.STANDINGS)
                    }
                    adapter.addPage(Tab.INFO)
                }
                MatchStatusModel.UPCOMING, MatchStatusModel.POSTPONED, MatchStatusModel.CANCELED, MatchStatusModel.UNKNOWN -> {
                    adapter.addPage(Tab.OVERVIEW)
                    if (matchWrapper.groupTeaser != null) {
                        adapter.addPage(Tab.STANDINGS)
                    }
                    adapter.addPage(Tab.INFO)
                    // When the screen is asked to open on lineups, the tab is added at once so it
                    // can be selected. Otherwise it only appears if the service reports a lineup.
                    if (Tab.LINEUPS == startTab) {
                        adapter.addPage(Tab.LINEUPS)
                    } else {
                        checkLineUpAvailable()
                    }
                }
            }
            val viewPager = viewPager
            if (viewPager != null) {
                viewPager.adapter = adapter
                // A null startTab, or one that is not among the pages, falls back to the first
                // page. For example, STATS requested for an upcoming match resets the pager to 0.
                if (adapter.contains(startTab)) {
                    viewPager.currentItem = adapter.indexOf(startTab)
                } else if (viewPager.currentItem != 0) {
                    viewPager.currentItem = 0
                }
            }

            // Stored even when viewPager is null, so every later call takes the update branch.
            viewPagerAdapter = adapter

        } else {
            // Later calls: once the match is past the pre-start states, add the lineups and stats
            // tabs that the first build may have left out.
            if (!matchWrapper.isUpcoming() && !matchWrapper.isPostponed() && !matchWrapper.isCancelled() && !matchWrapper.isUnknown()) {
                val adapter = viewPagerAdapter as CoreMatchDetailViewPagerAdapter
                if (!adapter.contains(Tab.LINEUPS)) {
                    adapter.addPage(Tab.LINEUPS)
                }
                if (!adapter.contains(Tab.STATS)) {
                    adapter.addPage(Tab.STATS)
                }
            } else {
                // Still pre-start: repeat the lineup availability check for as long as the tab is
                // missing.
                if (!(viewPagerAdapter as CoreMatchDetailViewPagerAdapter).contains(Tab.LINEUPS)) {
                    checkLineUpAvailable()
                }
            }
        }
    }

    override fun buildViewPagerAdapter(): CoreMatchDetailViewPagerAdapter {
        return CoreMatchDetailViewPagerAdapter(requireContext(), childFragmentManager, matchWrapper)
    }

    @Parcel
    enum class Tab {
        OVERVIEW,
        LINEUPS,
        STATS,
        STANDINGS,
        INFO
    }
}
