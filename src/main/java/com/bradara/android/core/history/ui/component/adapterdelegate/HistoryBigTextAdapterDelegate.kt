/*
 * Picks out the history lists' big text rows and gives them their own row layout, keeping the rest
 * of HistoryTextAdapterDelegate's handling.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import com.bradara.android.core.history.R
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl

class HistoryBigTextAdapterDelegate : HistoryTextAdapterDelegate() {

    /**
     * Only HistoryBigTextImpl items match; any other item is left to the adapter's other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryBigTextImpl

    override fun getLayoutResId() = R.layout.history_big_text_row
}
