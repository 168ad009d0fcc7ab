/*
 * Maps a list of loaded matches directly into standalone-card match view models with an empty top
 * title and returns the mapped list as Any?.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStandaloneCardStyle
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper

internal object StandaloneMatchCardsMapper : Function1<List<Any?>, Any?> {

    /**
     * Precondition: every element must be a MatchWrapper or null, since the cast checks none of
     * the elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(matches: List<Any?>): Any? =
        HistoryMapperHelper.mapMatches(matches as List<MatchWrapper?>, HistoryMatchViewStandaloneCardStyle, HistoryMatchViewHolder.TopTitleDisplayType.EMPTY)
}
