/*
 * Maps road-to-final matches into a popular-matches view model. The matches are rendered in inner
 * card style with round/leg titles. HistoryPopularMatchesImpl.create then combines them with the
 * localized competition title, the all-matches call-to-action text and the usage fixed at
 * construction, and may return null.
 */
package com.bradara.android.core.history.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryPopularMatchesImpl
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewInnerCardStyle
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper
import com.bradara.uel.R

internal class RoadToFinalMapper(
        activity: FragmentActivity,
        private val usage: HistoryPopularMatchesViewModel.ViewUsage
)
    : (List<MatchWrapper>) -> HistoryPopularMatchesViewModel? {

    /**
     * Only the activity's Context role is used, to resolve the two string resources.
     */
    private val context: Context = activity

    override fun invoke(matches: List<MatchWrapper>): HistoryPopularMatchesViewModel? {
        val compTitle = context.getString(R.string.core_History_Matches_RoadToFinal)

        // This local shadows the parameter, so from here on matches holds mapped view items, not
        // MatchWrapper entries.
        val matches = HistoryMapperHelper.mapMatches(
                matches,
                HistoryMatchViewInnerCardStyle,
                HistoryMatchViewHolder.TopTitleDisplayType.ROUND_LEG
        )

        val allMatchesText = context.getString(R.string.core_History_AllMatches_CTA)

        return HistoryPopularMatchesImpl.create(
                usage,
                compTitle,
                allMatchesText,
                matches)
    }

}
