/*
 * Three-argument combiner: it forwards three response wrappers, in their given order, to
 * BaseService.flattenResults and returns its result untyped.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.ResponseWrapper

internal object HistoryServiceLoadSeasonHubMatchesTab1 : Function3<ResponseWrapper<*>, ResponseWrapper<*>, ResponseWrapper<*>, Any?> {
    override
    fun invoke(res1: ResponseWrapper<*>, res2: ResponseWrapper<*>, res3: ResponseWrapper<*>): Any? =
        BaseService.flattenResults(res1, res2, res3)
}
