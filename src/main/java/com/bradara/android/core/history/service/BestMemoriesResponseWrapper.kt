/*
 * Wraps a best-memories carousel in a ResponseWrapper, the input form that combiners in this
 * package pass to BaseService.flattenResults.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object BestMemoriesResponseWrapper : (HistoryVideoCarouselCardViewModel) -> ResponseWrapper<HistoryVideoCarouselCardViewModel> {

    override fun invoke(carousel: HistoryVideoCarouselCardViewModel): ResponseWrapper<HistoryVideoCarouselCardViewModel> {
        return ResponseWrapper(carousel)
    }

}
