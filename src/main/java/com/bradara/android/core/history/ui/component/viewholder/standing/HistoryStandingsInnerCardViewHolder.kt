package com.bradara.android.core.history.ui.component.viewholder.standing

import android.widget.LinearLayout
import android.widget.TextView
import com.bradara.android.core.history.databinding.HistoryStandingsInnerCardBinding
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * One page of a standings card: the group's name and its table rows.
 */
class HistoryStandingsInnerCardViewHolder(val binding: HistoryStandingsInnerCardBinding) : BaseViewHolder(binding.root) {

    @JvmField
    var contentLayout: LinearLayout? = binding.historyStandingsContent

    @JvmField
    var groupNameView: TextView? = binding.historyStandingsGroupNumber
}
