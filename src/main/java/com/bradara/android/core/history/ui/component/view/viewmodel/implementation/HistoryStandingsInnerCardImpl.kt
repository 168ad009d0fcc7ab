/*
 * Holds one titled standings group and its ordered row models, exposed exactly as given to the
 * constructor with no copying.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardViewModel

class HistoryStandingsInnerCardImpl(
    override val title: String,
    override val items: List<HistoryStandingsInnerCardItemViewModel>
) : HistoryStandingsInnerCardViewModel {
    companion object {
    }
}
