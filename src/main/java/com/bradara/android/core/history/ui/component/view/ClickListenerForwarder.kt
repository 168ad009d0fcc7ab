/*
 * Relays each season selection to the top view's current clickListener, which is read at call
 * time, so later listener changes apply; with none set, selections are dropped.
 */
package com.bradara.android.core.history.ui.component.view

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener

class ClickListenerForwarder(private val view: HistorySeasonHubTopView) : HistorySeasonSelectedListener {
    override fun onSeasonSelected(item: HistorySeasonsPickerItemViewModel) {
        view.clickListener?.onSeasonSelected(item)
    }
}
