/*
 * Holds the title and the inner standings cards that make up a history standings card, stored
 * exactly as passed in.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardViewModel

class HistoryStandingsCardImpl(
    override val title: String,
    override val items: List<HistoryStandingsInnerCardViewModel>
) : HistoryStandingsCardViewModel {
    companion object {
    }
}
