/*
 * Wraps a list of season entries for the season picker and exposes it unchanged as seasons.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel

class HistorySeasonPickerImpl(override val seasons: List<HistorySeasonsPickerItemViewModel>) :
    HistorySeasonsPickerViewModel {
    companion object {
    }
}
