/*
 * Combines six response wrappers into one value by passing them, in the same order, to
 * BaseService.flattenResults and returning its result as Any?, so it fits wherever a six-argument
 * function is expected.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.ResponseWrapper

internal object HistoryServiceLoadHubOverviewTab1 : Function6<ResponseWrapper<*>, ResponseWrapper<*>, ResponseWrapper<*>, ResponseWrapper<*>, ResponseWrapper<*>, ResponseWrapper<*>, Any?> {

    override fun invoke(
        res1: ResponseWrapper<*>,
        res2: ResponseWrapper<*>,
        res3: ResponseWrapper<*>,
        res4: ResponseWrapper<*>,
        res5: ResponseWrapper<*>,
        res6: ResponseWrapper<*>
    ): Any? = BaseService.flattenResults(res1, res2, res3, res4, res5, res6)
}
