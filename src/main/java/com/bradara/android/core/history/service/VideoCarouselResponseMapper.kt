/*
 * Wraps a video carousel card view model in a ResponseWrapper; input of any other type throws
 * ClassCastException.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object VideoCarouselResponseMapper : (Any) -> Any {

    override fun invoke(data: Any): Any {
        return ResponseWrapper(data as HistoryVideoCarouselCardViewModel)
    }
}
