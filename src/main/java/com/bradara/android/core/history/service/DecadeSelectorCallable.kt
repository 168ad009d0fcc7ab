/*
 * Builds a HistoryFinalsDecadeSelectorImpl from the decade list and selected position when the
 * callable runs, and yields null when the list is empty.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryFinalsDecadeSelectorImpl
import java.util.concurrent.Callable

class DecadeSelectorCallable(
    private val selectedPosition: Int,
    position: Int?,
    private val decadesList: List<Any>
) : Callable<Any?> {
    // No selector is built when there are no decades.
    override fun call(): Any? {
        // selectedPosition is passed on with no range check against the list size here.
        return if (decadesList.isNotEmpty()) HistoryFinalsDecadeSelectorImpl(decadesList, selectedPosition) else null
    }
}
