/*
 * Holds a titled list of season picker entries for the all-seasons card. The constructor list is
 * copied into its own ArrayList when the object is built.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel

class HistoryAllSeasonsCardImpl(override val title: String, list: ArrayList<HistorySeasonsPickerItemViewModel>) :
    HistoryAllSeasonsCardViewModel {
    override val items: ArrayList<HistorySeasonsPickerItemViewModel>

    companion object {
    }

    /**
     * Copying into a new ArrayList means later adds or removes on the caller's list do not change
     * items, although the entries themselves are shared.
     */
    init {
        items = ArrayList()
        items.addAll(list)
    }
}
