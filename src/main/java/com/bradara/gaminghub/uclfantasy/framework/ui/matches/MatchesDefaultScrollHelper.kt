/*
 * Jumps a ViewPager2 of match tabs to a default or remembered page once its adapter has data, then
 * scrolls that page's inner match list to the first live or upcoming match. The helper observes
 * the pager's adapter: inserts and range changes call selectTab, which picks the page and, on the
 * first navigation only, posts a scroll. That scroll adds up fixed per-item heights above the
 * target match and hands the total to a delayed MatchesScrollRunnable. The caller holds the tab
 * state through the lambdas, and attachViewPager must come before clear.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPx
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders.PopupFixturesViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder.FixturesViewHolder

/**
 * Keeps only the attached pager and a first-selection flag. The default tab, the user's tab and
 * the navigated flag all live with the caller through the getter and setter lambdas, so they
 * outlast clear().
 */
class MatchesDefaultScrollHelper(
    private val getMatchUiItemList: () -> List<FixtureUiModel>,
    private val getDefaultTabPosition: () -> Int,
    private val isDefaultTabPositionNavigated: () -> Boolean,
    private val setIsDefaultTabPositionNavigated: (Boolean) -> Unit,
    private val setUserSelectedTabPosition: (Int) -> Unit,
    private val getUserSelectedTabPosition: () -> Int,
    private val defaultTabInitialScrollYCallback: (offset: Int) -> Unit,
    private val machViewType: MatchViewType = MatchViewType.FULL_SCREEN,
) : RecyclerView.AdapterDataObserver() {

    private var mViewPager: ViewPager2? = null
    /**
     * Stays false until selectTab has finished once, so onPageSelected ignores page changes caused
     * by the helper's own first setCurrentItem. clear() resets it.
     */
    private var mIsInitialTabSelected = false

    /**
     * Runs on every insert or range change, but selectTab's early return skips it when the pager
     * already shows the wanted page.
     */
    private fun onDataChangedInAdapter() {
        mViewPager?.let { viewPager ->
            if (viewPager.adapter?.itemCount != 0)
                selectTab(getDefaultTabPosition())
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (mIsInitialTabSelected) {
                setUserSelectedTabPosition(position)
            }
        }
    }

    private fun selectTab(position: Int) {
        val viewPager = mViewPager ?: return
        // Before the first navigation, the caller's default position is treated as one-based: a
        // default of 3 opens page 2. After that, the page the user last picked is restored.
        val tabPos: Int = if (!isDefaultTabPositionNavigated()) position - 1
        else getUserSelectedTabPosition()

        if (mIsInitialTabSelected && tabPos == viewPager.currentItem)
            return

        // The first pass records the navigated flag and the chosen page before moving. After that,
        // data updates only restore the page and never re-scroll the list.
        if (!isDefaultTabPositionNavigated()) {
            setIsDefaultTabPositionNavigated(true)
            setUserSelectedTabPosition(tabPos)
            viewPager.setCurrentItem(tabPos, false)
            // The scroll is posted so it runs after the pager has laid out the page jumped to
            // without animation.
            viewPager.post {
                scrollToCurrentUpComingOrLiveMatch(
                    tabPos, getMatchUiItemList(),
                )
            }
        } else {
            viewPager.setCurrentItem(tabPos, false)
        }
        mIsInitialTabSelected = true
    }

    fun attachViewPager(viewPager: ViewPager2) {
        this.mViewPager = viewPager
        // If the pager has no adapter yet, no observer is registered and data changes never select
        // a tab, so set the adapter before attaching.
        viewPager.adapter?.registerAdapterDataObserver(this)
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Unregisters both listeners from the same pager they were added to, then drops it, so a later
     * attachViewPager starts with the first-selection flag off.
     */
    fun clear() {
        mIsInitialTabSelected = false
        mViewPager?.run {
            adapter?.unregisterAdapterDataObserver(this@MatchesDefaultScrollHelper)
            unregisterOnPageChangeCallback(onPageChangeCallback)
        }
        mViewPager = null
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onDataChangedInAdapter()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onDataChangedInAdapter()
    }

    private fun getScrollYForLiveOrUpcomingMatches(
        fixture: FixtureUiModel,
        viewType: MatchViewType
    ): Int {
        // Targets the first MatchItem whose isLive is 1 or 0. If none matches, indexOf(null) gives
        // -1, the index stays -1 and the method returns 0.
        val liveMatch = fixture.itemUiModel.firstOrNull {
            val match = (it as? MatchItemUiModel.MatchItem)?.match
            match?.isLive == 1 ||
                    match?.isLive == 0
        }
        var currentMatchPosition = fixture.itemUiModel.indexOf(liveMatch)
        val previousItem = fixture.itemUiModel.getOrNull(currentMatchPosition - 1)
        // Moves the target index up so the items just above the match stay in view. Below a date
        // header, the index goes up 1 for a match with isLive 1 and 2 for one with isLive 0. Below
        // a transfer or substitution window, it goes up 1.
        currentMatchPosition = when (previousItem) {
            is MatchItemUiModel.MatchDateItem -> {
                currentMatchPosition - if ((liveMatch as? MatchItemUiModel.MatchItem)?.match?.isLive == 1) {
                    1
                } else {
                    2
                }
            }

            is MatchItemUiModel.TransferWindowItem,
            is MatchItemUiModel.SubstitutionWindowItem -> {
                currentMatchPosition - 1
            }

            else -> {
                currentMatchPosition
            }
        }
        var offsetDp = 0
        // A shifted index outside the list, such as -1 when a match with isLive 0 sits at index 1
        // under a date at 0, leaves the offset at 0 and skips the padding.
        if (currentMatchPosition in (0..<fixture.itemUiModel.size)) {
            // Sums the heights of every item above that index. Example for
            // FULL_SCREEN with [Date, Match, Date, Match(isLive 0), Match]: the index moves from 3
            // to 1, giving 38 + 10 = 48 (before .px conversion).
            fixture.itemUiModel.take(currentMatchPosition).forEach { type ->
                val height: Int = when (viewType) {
                    MatchViewType.FULL_SCREEN -> {
                        when (type) {
                            is MatchItemUiModel.MatchDateItem -> 38.px
                            is MatchItemUiModel.MatchItem -> 128.px
                            is MatchItemUiModel.TransferWindowItem,
                            is MatchItemUiModel.SubstitutionWindowItem -> 90.px
                        }
                    }

                    MatchViewType.POPUP -> {
                        when (type) {
                            is MatchItemUiModel.MatchDateItem -> 25.px
                            is MatchItemUiModel.MatchItem -> 60.px
                            is MatchItemUiModel.TransferWindowItem,
                            is MatchItemUiModel.SubstitutionWindowItem -> 92.px
                        }
                    }
                }
                offsetDp += height
            }
            offsetDp += 10.px // Padding of live Match
        }
        return offsetDp
    }

    /**
     * Runs one frame after selectTab's post and posts once more, so the page's view holder has a
     * chance to be bound. If findViewHolderForAdapterPosition still returns null, nothing scrolls.
     */
    private fun scrollToCurrentUpComingOrLiveMatch(
        position: Int,
        matchUiModel: List<FixtureUiModel>,
    ) {
        mViewPager?.let { vp ->
            try {
                // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which is
                // used here to reach the page's view holder.
                val recyclerView = vp.getChildAt(0) as? RecyclerView
                vp.post {
                    when (machViewType) {
                        MatchViewType.FULL_SCREEN -> {
                            val fixturesViewHolder =
                                recyclerView?.findViewHolderForAdapterPosition(position) as? FixturesViewHolder
                            val matchUiModelItem = matchUiModel.getOrNull(position)
                            if (matchUiModelItem != null) {
                                val scrollY =
                                    getScrollYForLiveOrUpcomingMatches(
                                        matchUiModelItem,
                                        MatchViewType.FULL_SCREEN
                                    )
                                // The inner list is reset to the top first, so the offset measured
                                // from the first item is also the distance left to scroll. The
                                // runnable then starts 450 ms later, with 0 marking full-screen
                                // mode.
                                fixturesViewHolder?.binding?.rvMatches?.let { rvMyListing ->
                                    rvMyListing.scrollToPosition(0)
                                    rvMyListing.postDelayed(MatchesScrollRunnable(rvMyListing, scrollY, this@MatchesDefaultScrollHelper, 0), 450)
                                }
                            }
                        }

                        MatchViewType.POPUP -> {
                            val popupFixturesViewHolder =
                                recyclerView?.findViewHolderForAdapterPosition(position) as? PopupFixturesViewHolder
                            val matchUiModelItem = matchUiModel.getOrNull(position)
                            if (matchUiModelItem != null) {
                                val scrollY =
                                    getScrollYForLiveOrUpcomingMatches(
                                        matchUiModelItem,
                                        MatchViewType.POPUP
                                    )
                                popupFixturesViewHolder?.binding?.rvMatchesPopup?.let { rvMyListing ->
                                    rvMyListing.scrollToPosition(0)
                                    // The same reset-then-delay sequence as the full-screen
                                    // branch, passing 1 to mark popup mode.
                                    rvMyListing.postDelayed(MatchesScrollRunnable(rvMyListing, scrollY, this@MatchesDefaultScrollHelper, 1), 450)
                                }
                            }
                        }
                    }
                }
            } catch (ignore: Exception) {
                Logger.i("scrollToCurrentUpComingOrLiveMatch: $ignore")
            }
        }
    }

    companion object {
        private const val TAG = "MatchesDefaultScrollHelper"

        /** Scrolls the full-screen list [recyclerView] down by [offset] and reports the offset. */
        @JvmStatic
        fun scrollListToOffsetFullScreen(recyclerView: RecyclerView, offset: Int, helper: MatchesDefaultScrollHelper) {
            recyclerView.smoothScrollBy(0, offset)
            // The callback receives the requested offset as soon as smoothScrollBy is called,
            // before the animated scroll has finished.
            helper.defaultTabInitialScrollYCallback.invoke(offset)
        }

        /** Scrolls the popup list [recyclerView] down by [offset] and reports the offset. */
        @JvmStatic
        fun scrollListToOffsetPopup(recyclerView: RecyclerView, offset: Int, helper: MatchesDefaultScrollHelper) {
            recyclerView.smoothScrollBy(0, offset)
            helper.defaultTabInitialScrollYCallback.invoke(offset)
        }
    }

    /**
     * Picks which view holder type is looked up and which height table is used when adding up the
     * offset.
     */
    enum class MatchViewType {
        FULL_SCREEN,
        POPUP,
    }
}
