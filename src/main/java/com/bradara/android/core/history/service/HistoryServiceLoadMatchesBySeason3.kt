/*
 * Wraps any list, empty or not, in a ResponseWrapper without changing its contents.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.ResponseWrapper

internal object HistoryServiceLoadMatchesBySeason3 : Function1<List<Any?>, ResponseWrapper<List<Any?>>> {
    override
    fun invoke(list: List<Any?>): ResponseWrapper<List<Any?>> = ResponseWrapper(list)
}
