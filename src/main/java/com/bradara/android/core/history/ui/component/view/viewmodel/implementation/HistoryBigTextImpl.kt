package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryTextViewModel

/** A big text row, e.g. the round heading a group of matches. */
data class HistoryBigTextImpl(private val text: String) : HistoryTextViewModel {
    override fun getText(): String = text
}
