/*
 * Selects HistorySmallTextImpl items and inflates history_small_text_row for them, leaving
 * creation and text binding to HistoryTextAdapterDelegate.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySmallTextImpl
import com.bradara.uel.R

class HistorySmallTextAdapterDelegate : HistoryTextAdapterDelegate() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistorySmallTextImpl

    override fun getLayoutResId() = R.layout.history_small_text_row
}
