package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsCardItemViewModel

class HistoryAllSeasonsCardImpl(override val title: String, list: ArrayList<HistorySeasonsCardItemViewModel>) :
    HistoryAllSeasonsCardViewModel {
    override val items: ArrayList<HistorySeasonsCardItemViewModel>

    companion object {
    }

    /**
     * Copies the passed list, so later changes to the caller's list don't reach items.
     */
    init {
        items = ArrayList()
        items.addAll(list)
    }
}
