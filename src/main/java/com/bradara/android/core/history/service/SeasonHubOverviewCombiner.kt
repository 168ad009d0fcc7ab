/*
 * Combines four results, each of which must be a ResponseWrapper or a ClassCastException is
 * thrown, into one result via BaseService.flattenResults, keeping their argument order.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.ResponseWrapper

internal object SeasonHubOverviewCombiner : (Any, Any, Any, Any) -> Any {

    override fun invoke(data1: Any, data2: Any, data3: Any, data4: Any): Any {
        val st1 = data1 as ResponseWrapper<*>
        val st2 = data2 as ResponseWrapper<*>
        val st3 = data3 as ResponseWrapper<*>
        val st4 = data4 as ResponseWrapper<*>
        return BaseService.flattenResults(st1, st2, st3, st4)
    }
}
