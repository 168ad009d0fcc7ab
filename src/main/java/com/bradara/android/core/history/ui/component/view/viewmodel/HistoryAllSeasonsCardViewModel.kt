package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * A card with the seasons of one decade.
 */
interface HistoryAllSeasonsCardViewModel {
    val title: String
    val items: ArrayList<HistorySeasonsPickerItemViewModel>
}
