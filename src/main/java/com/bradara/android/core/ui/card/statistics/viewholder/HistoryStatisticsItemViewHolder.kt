/*
 * Holds the binding of one carousel page so the pager adapter can reach its row view; the
 * companion is empty.
 */
package com.bradara.android.core.ui.card.statistics.viewholder

import com.bradara.android.core.databinding.ViewStatisticsCardRowBinding
import com.bradara.android.core.ui.base.BaseViewHolder

internal class HistoryStatisticsItemViewHolder(
    binding: ViewStatisticsCardRowBinding
) : BaseViewHolder(binding.root) {

    val binding: ViewStatisticsCardRowBinding = binding

    companion object
}
