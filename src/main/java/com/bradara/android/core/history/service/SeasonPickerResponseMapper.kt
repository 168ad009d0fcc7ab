/*
 * Wraps a season picker view model in a ResponseWrapper; input of any other type throws
 * ClassCastException.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel
import com.bradara.android.core.rest.service.ResponseWrapper

internal object SeasonPickerResponseMapper : (Any) -> Any {

    override fun invoke(data: Any): Any {
        return ResponseWrapper(data as HistorySeasonsPickerViewModel)
    }
}
