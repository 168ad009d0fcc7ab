/*
 * Sets up the ViewPager of a statistics carousel row when the holder is created: base_padding at
 * the start, carousels_right_padding at the end, and half the base padding between pages.
 */
package com.bradara.android.core.ui.card.statistics.viewholder

import com.bradara.android.core.databinding.StatisticsCardRowBinding
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R

class StatisticsCardViewHolder(binding: StatisticsCardRowBinding)
    : BaseViewHolder(binding.root) {

    val binding: StatisticsCardRowBinding = binding

    init {
        val basePadding = context.resources.getDimensionPixelSize(R.dimen.base_padding)
        val baseHalfPadding = context.resources.getDimensionPixelSize(R.dimen.base_padding_half)
        val endPadding = context.resources.getDimensionPixelSize(R.dimen.carousels_right_padding)
        binding.historyStatsViewPager.setPadding(basePadding, 0, endPadding, 0)
        binding.historyStatsViewPager.pageMargin = baseHalfPadding
        // Two pages on each side of the current one stay instantiated, and the pager starts on the
        // first page.
        binding.historyStatsViewPager.offscreenPageLimit = 2
        binding.historyStatsViewPager.currentItem = 0
    }

    companion object
}
