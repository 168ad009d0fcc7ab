/*
 * Builds the finals tab's item list from wrapped popular matches and wrapped finals items.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.service.BaseService
import com.bradara.android.core.rest.service.ResponseWrapper

/**
 * Combines two response wrappers to a flat collection of view models.
 */
internal object FinalsTabCombiner : (ResponseWrapper<List<HistoryPopularMatchesViewModel>?>, ResponseWrapper<List<Any>?>) -> List<Any> {

    /**
     * Popular matches are the first argument and the finals tab items the second, and both are
     * handed to flattenResults in that order.
     */
    override fun invoke(popularMatchesWrapper: ResponseWrapper<List<HistoryPopularMatchesViewModel>?>,
                        finalsTabViewItemsWrapper: ResponseWrapper<List<Any>?>): List<Any> {

        // Nulls from flattening are removed.
        return BaseService.flattenResults(popularMatchesWrapper, finalsTabViewItemsWrapper).filterNotNull()
    }

}
