/*
 * Turns a list of loaded matches into one popular matches card. The matches become inner-card
 * match view models whose top title shows season, round and leg, and these are packed together
 * with the usage and title fixed at construction.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryPopularMatchesImpl
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewInnerCardStyle
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper

internal class PopularMatchesCardMapper(
    private val usage: HistoryPopularMatchesViewModel.ViewUsage,
    private val title: String
) : Function1<List<Any?>, HistoryPopularMatchesImpl?> {

    /**
     * Precondition: every element must be a MatchWrapper or null, because the cast does not check
     * the elements themselves.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(matches: List<Any?>): HistoryPopularMatchesImpl? {
        val viewModels = HistoryMapperHelper.mapMatches(
            matches as List<MatchWrapper?>,
            HistoryMatchViewInnerCardStyle,
            HistoryMatchViewHolder.TopTitleDisplayType.SEASON_ROUND_LEG
        )
        // The third argument to create is always null here, and only usage, title and the mapped
        // view models vary.
        return HistoryPopularMatchesImpl.create(usage, title, null, viewModels)
    }
}
