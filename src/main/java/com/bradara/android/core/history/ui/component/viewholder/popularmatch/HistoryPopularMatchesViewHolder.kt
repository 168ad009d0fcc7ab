/*
 * Prepares a row holding a view pager of popular matches. The constructor pads the pager on the
 * left and right, spaces pages by half the base padding, keeps two pages on each side alive
 * offscreen and starts at the first page.
 */
package com.bradara.android.core.history.ui.component.viewholder.popularmatch

import com.bradara.android.core.history.databinding.HistoryPopularMatchesRowBinding
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.uel.R
import java.lang.ref.WeakReference

class HistoryPopularMatchesViewHolder(
    binding: HistoryPopularMatchesRowBinding,
    listener: ShowAllMatchesClickListener?
) : BaseViewHolder(binding.root) {
    interface ShowAllMatchesClickListener {
        fun onShowAllMatchesClicked()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: HistoryPopularMatchesRowBinding = binding
    /**
     * Held weakly, so this holder does not keep the listener alive, and reading it later may give
     * null.
     */
    val listenerRef = WeakReference(listener)

    init {

        val pagerPadding = context.resources.getDimensionPixelSize(R.dimen.base_padding)
        val cardsMargin = context.resources.getDimensionPixelSize(R.dimen.base_padding_half)
        val carouselsRightPadding =
            context.resources.getDimensionPixelSize(R.dimen.carousels_right_padding)
        binding.viewPager.apply {
            // DEFAULT_INDEX is 0, so the top and bottom padding are zero.
            setPadding(pagerPadding, DEFAULT_INDEX, carouselsRightPadding, DEFAULT_INDEX)
            pageMargin = cardsMargin
            offscreenPageLimit = 2
            currentItem = DEFAULT_INDEX
        }
    }
}
