package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * A row of text in a history list, e.g. the round or leg above a group of matches.
 */
interface HistoryTextViewModel {
    fun getText(): String
}
