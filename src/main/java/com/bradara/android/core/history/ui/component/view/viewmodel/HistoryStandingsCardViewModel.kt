package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * A card with one or more standings tables, one per [items] entry.
 */
interface HistoryStandingsCardViewModel {
    val title: String
    val items: List<HistoryStandingsInnerCardViewModel>
}
