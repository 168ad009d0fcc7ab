package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStandaloneCardStyle
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper

/**
 * Maps raw matches to standalone-card view models that show an empty top title.
 */
internal object HistoryServiceLoadMatchesBySeason1 : Function1<List<Any?>, Any?> {

    /**
     * Input order is passed straight to the mapper.
     */
    override fun invoke(matches: List<Any?>): Any? =
        HistoryMapperHelper.mapMatches(matches, HistoryMatchViewStandaloneCardStyle, HistoryMatchViewHolder.TopTitleDisplayType.EMPTY)
}
