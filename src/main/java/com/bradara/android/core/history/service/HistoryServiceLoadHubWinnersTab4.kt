/*
 * Two-argument combiner: it forwards both response wrappers, in order, to
 * BaseService.flattenResults and returns its result.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.ResponseWrapper

internal object HistoryServiceLoadHubWinnersTab4 : Function2<ResponseWrapper<*>, ResponseWrapper<*>, Any?> {

    override fun invoke(res1: ResponseWrapper<*>, res2: ResponseWrapper<*>): Any? =
        BaseService.flattenResults(res1, res2)
}
