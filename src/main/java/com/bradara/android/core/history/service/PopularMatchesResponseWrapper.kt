/*
 * Wraps a popular-matches view model in a ResponseWrapper, the form the tab combiners here take as
 * input.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object PopularMatchesResponseWrapper : (HistoryPopularMatchesViewModel) -> ResponseWrapper<HistoryPopularMatchesViewModel> {

    override fun invoke(popularMatches: HistoryPopularMatchesViewModel): ResponseWrapper<HistoryPopularMatchesViewModel> {
        return ResponseWrapper(popularMatches)
    }

}
