package com.bradara.android.core.history.ui.helper

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel

/**
 * Hears the tap on a season of a season picker.
 */
interface HistorySeasonSelectedListener {
    fun onSeasonSelected(item: HistorySeasonsPickerItemViewModel)
}
