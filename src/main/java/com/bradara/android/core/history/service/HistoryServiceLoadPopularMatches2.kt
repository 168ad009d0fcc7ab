/*
 * Lifts a single popular matches view model into a ResponseWrapper, so one mapped card can be
 * carried in the same wrapper type as other loaded results.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object HistoryServiceLoadPopularMatches2 : Function1<HistoryPopularMatchesViewModel, ResponseWrapper<HistoryPopularMatchesViewModel>> {

    override
    fun invoke(model: HistoryPopularMatchesViewModel): ResponseWrapper<HistoryPopularMatchesViewModel> = ResponseWrapper(model)
}
