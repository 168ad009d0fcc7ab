/*
 * Shows a history match's detail screen with an overview tab and, when the live blog provider
 * returns info, one live blog tab. onCreate injects the fragment arguments. onViewCreated then
 * calls loadData, which shows the spinner and asks the provider for live blog info in a Single
 * held by compositeDisposable. The Single's callback picks which kind of live blog tab to use and
 * calls setupViewPager. setupTabsForMatch reads that choice when it builds the pager adapter, so
 * the tab kind must be decided before the adapter exists.
 */
package com.bradara.android.core.history.ui.matchdetail

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.R
import com.bradara.android.core.ui.card.MatchCardConfiguration

import com.bradara.android.core.ui.matchdetail.BaseMatchDetailFragment
import com.bradara.android.core.ui.matchdetail.BaseMatchDetailViewPagerAdapter
import com.bradara.feature.core.utils.createSingle
import dagger.hilt.android.AndroidEntryPoint

@FragmentWithArgs
@AndroidEntryPoint(BaseMatchDetailFragment::class)
class HistoryMatchDetailFragment : Hilt_HistoryMatchDetailFragment<HistoryMatchDetailFragment.Tab>() {
    override val matchCardConfiguration: MatchCardConfiguration
        get() = MatchCardConfiguration.createHistoryConfig()

    enum class Tab {
        OVERVIEW,
        LIVE_BLOG,
        EIDOS_LIVE_BLOG
    }

    /**
     * Stays null unless loadData gets live blog info; setupTabsForMatch adds a page only when it
     * is set.
     */
    private var liveBlogTab: Tab? = null

    override fun loadData(forced: Boolean) {
        noConnectionLayout.isVisible = false
        viewPager?.isVisible = false
        loadingSpinner.isVisible = true

        // Without a context nothing is requested, so the spinner set above stays visible.
        context?.let {
            UefaCoreConfiguration.get().liveBlogProvider.let { liveBlogInfoProvider ->
                compositeDisposable.add(
                    createSingle {
                        // No live blog info fails the Single, which the callback reads as no info.
                        liveBlogInfoProvider.loadLiveBlogInfo(it, LanguageHelper.currentLanguageString, matchWrapper)
                            ?: throw NoSuchElementException("No live blog info")
                    }.subscribe { liveBlogInfo, _ ->
                            if (!isAdded) return@subscribe

                            // A live blog tab is only shown when live blog info is available
                            liveBlogInfo?.let {
                                // The provider decides, for this match, whether the live blog is
                                // the Eidos kind or the plain kind.
                                liveBlogTab =
                                    if (liveBlogInfoProvider.isEidosLiveBlog(
                                            requireContext(),
                                            matchWrapper
                                        )
                                    ) {
                                        Tab.EIDOS_LIVE_BLOG
                                    } else {
                                        Tab.LIVE_BLOG
                                    }
                            }
                            // Reached whether info arrived or the Single failed, so the pager is
                            // set up either way, with only the overview tab when there is no info.
                            setupViewPager()
                        }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills matchWrapper and the other arguments from the fragment's bundle; loadData in
        // onViewCreated relies on them.
        HistoryMatchDetailFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout?.setBackgroundResource(R.drawable.bg_history_match_detail_header_id)

        loadData(false)
    }

    override fun setupTabsForMatch(matchWrapper: MatchWrapper) {
        // The adapter is built only once, so a live blog tab chosen after that is not added to it.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = buildViewPagerAdapter().apply {
                // The overview page is added first, so it is at position 0 and the live blog tab,
                // if any, is at position 1.
                addPage(Tab.OVERVIEW)
                liveBlogTab?.let {
                    addPage(it)
                }
                viewPager?.let {
                    it.adapter = this
                    // Moves the pager to the overview page and reports that page to
                    // trackingListener directly.
                    if (it.currentItem != 0) it.currentItem = 0
                    trackingListener.onPageSelected(it.currentItem)
                }
            }
        }
    }

    /**
     * Hands the pager adapter the child fragment manager and this fragment's match.
     */
    override fun buildViewPagerAdapter(): BaseMatchDetailViewPagerAdapter<Tab> =
        HistoryMatchDetailViewPagerAdapter(requireContext(), childFragmentManager, matchWrapper)
}
