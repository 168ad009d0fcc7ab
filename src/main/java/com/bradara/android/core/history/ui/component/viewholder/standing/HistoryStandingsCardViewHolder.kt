/*
 * Configures the horizontal pager inside a history standings card once, when the holder is built,
 * setting its side padding, the gap between pages, how many neighbouring pages stay built and the
 * starting page.
 */
package com.bradara.android.core.history.ui.component.viewholder.standing

import com.bradara.android.core.history.databinding.HistoryStandingsCardBinding
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R

class HistoryStandingsCardViewHolder(val binding: HistoryStandingsCardBinding) : BaseViewHolder(binding.root) {

    companion object {
        const val initialPage = 0
    }

    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.base_padding)
        val rightPadding = context.resources.getDimensionPixelSize(R.dimen.base_padding_half)
        val leftPadding = context.resources.getDimensionPixelSize(R.dimen.carousels_right_padding)
        with(binding.historyStandingsViewPager) {
            setPadding(padding, 0, leftPadding, 0)
            pageMargin = rightPadding
            // Two pages on each side of the current one stay built.
            offscreenPageLimit = 2
            currentItem = initialPage
        }
    }
}
