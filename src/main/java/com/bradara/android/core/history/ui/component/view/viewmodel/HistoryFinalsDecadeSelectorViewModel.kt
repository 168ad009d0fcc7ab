package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * The decade picker above the finals: the decades offered (null stands for all decades) and the
 * one selected.
 */
interface HistoryFinalsDecadeSelectorViewModel {
    val selectedPosition: Int
    val decades: List<Any?>
}
