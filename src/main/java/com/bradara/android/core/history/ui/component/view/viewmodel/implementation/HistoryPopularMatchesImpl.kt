package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import android.text.TextUtils

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel.ViewUsage

class HistoryPopularMatchesImpl(
    override val viewUsage: ViewUsage,
    override val title: String,
    override val subtitle: String,
    override val items: List<MatchTeaser>
) :
    HistoryPopularMatchesViewModel {
    companion object {

        /**
         * The constructor accepts empty input unchecked; this factory filters it.
         */
        fun create(
            viewUsage: ViewUsage,
            title: String,
            subtitle: String,
            items: ArrayList<MatchTeaser>
        ): HistoryPopularMatchesImpl? {
            // Null for an empty match list or an empty title, so callers get no card to show.
            return if (items.isNotEmpty() && !TextUtils.isEmpty(title)) {
                HistoryPopularMatchesImpl(viewUsage, title, subtitle, items)
            } else null
        }
    }
}
