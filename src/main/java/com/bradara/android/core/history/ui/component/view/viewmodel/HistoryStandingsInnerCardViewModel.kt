/*
 * Describes a titled group of standings rows, given as an ordered list of row models.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel

interface HistoryStandingsInnerCardViewModel {
    val title: String

    val items: List<HistoryStandingsInnerCardItemViewModel>
}
