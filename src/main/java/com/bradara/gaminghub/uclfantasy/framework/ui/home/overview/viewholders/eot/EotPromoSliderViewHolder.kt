/*
 * Binds a titled horizontal carousel of promo cards and keeps its scroll offset across rebinds.
 * The scroll listener adds each horizontal delta to overviewPageState.eotPromoBannerScrollX, a
 * running total that outlives this holder. Each bind submits the list to one reused adapter and
 * then launches a restore. The restore waits for a post and scrolls back by the saved total while
 * the listener is detached. onRecycled cancels a pending restore and detaches the listener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.overview.EotSliderUiModel
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemOvPromoCardBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvEotPromoBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.post
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewPageState

import coil.load

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class EotPromoSliderViewHolder(
    private val binding: UclfantasyLayoutOvEotPromoBinding,
    private val overviewPageState: OverviewPageState,
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * cancelChildren in onRecycled stops jobs but leaves this scope usable for the next bind.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Summing the deltas gives the absolute offset: scrolling right 120 and then left 40
            // from the start stores 80.
            overviewPageState.eotPromoBannerScrollX += dx
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        coroutineScope.coroutineContext.cancelChildren()
        binding.rvPromoCards.removeOnScrollListener(scrollListener)
    }

    override fun load(data: Card) {
        (data as Card.EotPromoSlider)
            .apply {
                binding.tvStatsCarouselTitle.setText(title)
                bindAdapter(this)
            }
    }

    private fun bindAdapter(slider: Card.EotPromoSlider) {
        // The adapter is created only on the first bind. Later binds submit to the same adapter,
        // so its comparator diffs against the previous list.
        val adapter = if (binding.rvPromoCards.adapter == null) {
            SimpleListAdapter(
                UclfantasyItemOvPromoCardBinding::inflate,
                EotSliderUiModelComparator,
                { _, rowBinding, item ->
                    rowBinding.ivPromoImage.load(item.imageUrl)
                    rowBinding.tvTitle.text = item.title
                    rowBinding.tvDescription.text = item.desc
                },
                { },
            ).also {
                binding.rvPromoCards.adapter = it
            }
        } else {
            binding.rvPromoCards.adapter as SimpleListAdapter<*, EotSliderUiModel>
        }
        adapter.submitList(slider.sliderData)
        restoreScrollStateAndAttachScrollListener()
    }

    // Waits for the RecyclerView to post, then restores the saved horizontal offset
    // with the scroll listener detached and attaches it again afterwards.
    private fun restoreScrollStateAndAttachScrollListener() {
        Logger.i("restoreScrollStateAndAttachScrollListener:before post")
        coroutineScope.launch {
            Logger.i("restoreScrollStateAndAttachScrollListener:post")
            binding.rvPromoCards.post()
            // The listener is detached before scrollBy so the restoring scroll is not counted
            // again. With 300 saved, scrollBy(300, 0) under an attached listener would raise the
            // total to 600.
            binding.rvPromoCards.removeOnScrollListener(scrollListener)
            binding.rvPromoCards.layoutManager.apply {
                val manager = this as LinearLayoutManager
                Logger.i("restoreScrollStateAndAttachScrollListener:visible ${manager.findFirstCompletelyVisibleItemPosition()}")
                // The offset is restored only when the carousel sits at its start; replaying it
                // from a later item would stack on the current offset. A result of -1 (no fully
                // visible item) skips the restore.
                if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
                    Logger.i("restoreScrollStateAndAttachScrollListener: ${overviewPageState.eotPromoBannerScrollX}")
                    binding.rvPromoCards.scrollBy(overviewPageState.eotPromoBannerScrollX, 0)
                }
            }
            binding.rvPromoCards.addOnScrollListener(scrollListener)
        }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutOvEotPromoBinding {
            return UclfantasyLayoutOvEotPromoBinding.inflate(layoutInflater, parent, false)
        }
    }
}
