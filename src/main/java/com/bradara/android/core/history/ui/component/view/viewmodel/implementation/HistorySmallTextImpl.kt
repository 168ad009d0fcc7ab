package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryTextViewModel

/** A small text row, e.g. the leg of a round. */
data class HistorySmallTextImpl(private val text: String) : HistoryTextViewModel {
    override fun getText(): String = text
}
