/*
 * Wraps a possibly null editor's pick in a ResponseWrapper. A null is kept inside the wrapper, so
 * downstream code still receives a wrapper.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object EditorsPickResponseWrapper : (HistoryEditorsPickViewModel?) -> ResponseWrapper<HistoryEditorsPickViewModel?> {

    override fun invoke(editorsPick: HistoryEditorsPickViewModel?): ResponseWrapper<HistoryEditorsPickViewModel?> {
        return ResponseWrapper(editorsPick)
    }

}
