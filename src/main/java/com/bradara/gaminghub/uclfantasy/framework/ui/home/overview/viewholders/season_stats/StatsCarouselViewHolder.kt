/*
 * Shows a card's season stats as a horizontal, one-card-at-a-time pager and keeps the user's place
 * in it when the holder is bound again. load stores the card and gives its stats list to a
 * SeasonStatCardAdapter, reusing the one already set on the RecyclerView if there is one.
 * restoreScrollState then jumps back to the position held in the shared OverviewPageState. A
 * scroll listener, added after that restore, writes the snapped card and its position back into
 * pageState whenever scrolling settles. onRecycled cancels any pending restore and removes that
 * listener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvStatsCarouselBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.common.post
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewPageState
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats.adapter.SeasonStatCardAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class StatsCarouselViewHolder(
    private val binding: UclfantasyLayoutOvStatsCarouselBinding,
    private val store: Store,
    private val pageState: OverviewPageState,
    private val statsItemsRecycledViewPool: RecyclerView.RecycledViewPool,
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Subclass that exposes the protected createScroller, so code can smooth-scroll with the snap
     * helper's own scroller and the target card ends on the snap point.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {
        fun smoothScrollToPosition(layoutManager: RecyclerView.LayoutManager, targetPosition: Int) {
            val scroller = createScroller(layoutManager)?.apply {
                setTargetPosition(targetPosition)
            }
            layoutManager.startSmoothScroll(scroller)
        }
    }

    private val recyclerViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acts only once scrolling has fully stopped, so positions passed during a fling or
            // drag are never saved.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snappedView = pagerSnapHelper.findSnapView(binding.rvSeasonStatsCards.layoutManager)
                if (snappedView != null) {
                    // A snapped view with no holder falls back to position 0. getOrNull stores a
                    // null card when the position is past the end, e.g. position 5 with three
                    // stats.
                    val position =
                        binding.rvSeasonStatsCards.findContainingViewHolder(snappedView)?.bindingAdapterPosition
                            ?: 0
                    pageState.currentStatsCard = data?.seasonStats?.getOrNull(position)
                    pageState.currentStatsCardPosition = position
                }

            }
        }
    }

    /**
     * Prefetching one item lets the nested list lay out its first card ahead of time while the
     * outer list scrolls.
     */
    private val rvLayoutManager =
        LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        ).also { it.isItemPrefetchEnabled = true }
            .also { it.initialPrefetchItemCount = 1 }

    /**
     * The card last passed to load; the scroll listener reads its seasonStats to turn a position
     * into a card.
     */
    private var data: Card.StatsCarouselCard? = null

    /**
     * Main.immediate runs the restore coroutine at once when already on the main thread, up to its
     * first suspension.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        with(binding) {
            this.rvSeasonStatsCards.layoutManager = rvLayoutManager
        }
        pagerSnapHelper.attachToRecyclerView(binding.rvSeasonStatsCards)
    }

    private fun bindSeasonStatsCardAdapter(data: Card.StatsCarouselCard) {
        // A reused adapter keeps the matchDay of the card it was created with; only the list and
        // listener are refreshed.
        val adapter = (binding.rvSeasonStatsCards.adapter?.also {
            Logger.i("Reusing adapter")
        } ?: SeasonStatCardAdapter(
            store,
            data.matchDay,
            statsItemsRecycledViewPool
        ).also {
            binding.rvSeasonStatsCards.adapter = it
        }) as SeasonStatCardAdapter
        adapter.listener = listener
        adapter.submitList(data.seasonStats)
        // Runs after submitList so the saved position is applied to the new list.
        restoreScrollState()
    }


    override fun load(data: Card) {
        this.data = data as Card.StatsCarouselCard
        bindSeasonStatsCardAdapter(data)
    }

    private fun restoreScrollState() {
        coroutineScope.launch {
            binding.rvSeasonStatsCards.stopScroll()
            // Wait for the pending layout pass before and after jumping to the saved card
            binding.rvSeasonStatsCards.post()
            Logger.i("pageState.currentStatsCardPosition:${pageState.currentStatsCardPosition}")
            // The instant jump brings the saved card into layout; the smooth snap then aligns it
            // exactly.
            binding.rvSeasonStatsCards.scrollToPosition(pageState.currentStatsCardPosition)
            binding.rvSeasonStatsCards.post()
            binding.rvSeasonStatsCards.layoutManager?.let { layoutManager ->
                pagerSnapHelper.smoothScrollToPosition(
                    layoutManager, pageState.currentStatsCardPosition
                )
            }
            // Added only after the saved position has been reapplied, so the jump cannot overwrite
            // it first.
            binding.rvSeasonStatsCards.addOnScrollListener(recyclerViewListener)
        }
    }

    override fun onRecycled() {
        // cancelChildren stops pending restores but leaves the scope usable for the next bind.
        coroutineScope.coroutineContext.cancelChildren()
        binding.rvSeasonStatsCards.removeOnScrollListener(recyclerViewListener)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because the RecyclerView adds item views
         * itself.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvStatsCarouselBinding {
            return UclfantasyLayoutOvStatsCarouselBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }
}
