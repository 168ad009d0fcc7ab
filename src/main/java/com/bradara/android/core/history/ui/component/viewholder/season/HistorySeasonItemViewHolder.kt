package com.bradara.android.core.history.ui.component.viewholder.season

import com.bradara.android.core.history.databinding.HistorySeasonItemBinding
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * One season of the horizontal season picker; HistorySeasonAdapter binds its picker item.
 */
class HistorySeasonItemViewHolder(
    val binding: HistorySeasonItemBinding,
) : BaseViewHolder(binding.root)
