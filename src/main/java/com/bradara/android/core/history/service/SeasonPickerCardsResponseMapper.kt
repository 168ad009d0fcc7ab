/*
 * Wraps a list result in a ResponseWrapper; any other input throws ClassCastException.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.ResponseWrapper

internal object SeasonPickerCardsResponseMapper : (Any) -> Any {

    override fun invoke(data: Any): Any = ResponseWrapper(data as List<*>)
}
