package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * The seasons a season picker offers, in the order shown.
 */
interface HistorySeasonsPickerViewModel {
    val seasons: List<HistorySeasonsPickerItemViewModel>
}
