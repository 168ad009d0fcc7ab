/*
 * Lifts a list of winner card header view models into a ResponseWrapper, so a plain list can be
 * passed where the wrapper type is expected.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object HistoryServiceLoadHubWinnersTab3 : Function1<List<HistoryWinnersCardHeaderViewModel>, ResponseWrapper<List<HistoryWinnersCardHeaderViewModel>>> {
    /**
     * The list is wrapped as given, so an empty list becomes a wrapper around an empty list.
     */
    override fun invoke(winners: List<HistoryWinnersCardHeaderViewModel>): ResponseWrapper<List<HistoryWinnersCardHeaderViewModel>> =
        ResponseWrapper(winners)
}
