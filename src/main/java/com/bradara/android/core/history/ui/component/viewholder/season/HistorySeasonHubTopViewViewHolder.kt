package com.bradara.android.core.history.ui.component.viewholder.season

import com.bradara.android.core.history.databinding.HistorySeasonsHubPickerItemBinding
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * One season of the season hub's top picker; HistorySeasonHubTopViewAdapter binds its picker item
 * and marks the selected season.
 */
class HistorySeasonHubTopViewViewHolder(
    val binding: HistorySeasonsHubPickerItemBinding,
) : BaseViewHolder(binding.root)
