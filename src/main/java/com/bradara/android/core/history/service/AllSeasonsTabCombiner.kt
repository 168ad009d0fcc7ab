/*
 * Merges the wrapped all-seasons match items and the wrapped popular matches into one flat list of
 * view items for the all-seasons tab.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.ResponseWrapper

internal object AllSeasonsTabCombiner : (ResponseWrapper<List<Any>>, ResponseWrapper<HistoryPopularMatchesViewModel>) -> List<Any> {

    override fun invoke(
            matches: ResponseWrapper<List<Any>>,
            popularMatches: ResponseWrapper<HistoryPopularMatchesViewModel>
    ): List<Any> {
        // Nulls left by flattening are dropped, so callers get only non-null items.
        return BaseService.flattenResults(matches, popularMatches).filterNotNull()
    }

}
