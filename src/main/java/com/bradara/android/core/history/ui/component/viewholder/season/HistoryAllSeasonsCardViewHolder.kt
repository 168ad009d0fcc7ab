/*
 * Holds the binding of the all-seasons card, plus a mutable slot for a season-selection listener
 * that other code assigns and reads.
 */
package com.bradara.android.core.history.ui.component.viewholder.season

import com.bradara.android.core.history.databinding.HistoryAllSeasonsCardBinding
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener
import com.bradara.android.core.ui.base.BaseViewHolder

class HistoryAllSeasonsCardViewHolder(
    val binding: HistoryAllSeasonsCardBinding,
) : BaseViewHolder(binding.root) {

    var selectedListener: HistorySeasonSelectedListener? = null

    companion object

}
