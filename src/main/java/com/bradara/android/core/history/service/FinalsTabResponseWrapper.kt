/*
 * Wraps the finals tab item list in a ResponseWrapper for combining with other wrapped results.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.ResponseWrapper

internal object FinalsTabResponseWrapper : (List<*>) -> ResponseWrapper<*> {

    override fun invoke(finalsTabViewItems: List<*>): ResponseWrapper<*> {
        return ResponseWrapper(finalsTabViewItems)
    }

}
