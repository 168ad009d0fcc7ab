/*
 * Implements HistoryDatesViewModel with bodies that do nothing and hold no state, so calling
 * either method has no effect.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryDatesViewModel

class HistoryDatesImpl : HistoryDatesViewModel {
    override fun getTitle() {
    }

    override fun onDatesClick() {
    }

    companion object {
    }
}
