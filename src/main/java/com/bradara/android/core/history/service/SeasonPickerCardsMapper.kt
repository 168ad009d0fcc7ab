/*
 * Groups a list of matches into one season-picker card per decade. Each season year later than
 * 2007 is first reduced by one, then rounded down to its decade. When the decade changes from the
 * previous match, the seasons gathered so far become a card and the list is cleared. The last
 * decade is flushed after the loop. Input must be grouped by decade; interleaved decades produce
 * several cards for the same decade.
 */
package com.bradara.android.core.history.service

import android.content.Context
import androidx.fragment.app.FragmentActivity

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryAllSeasonsCardImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper

/**
 * History Season Picker cards mapper.
 */
internal class SeasonPickerCardsMapper(activity: FragmentActivity) : (Any) -> Any {

    /**
     * The activity is kept only as a Context to build the cards.
     */
    private val context: Context = activity

    override fun invoke(data: Any): Any =
        (data as List<MatchWrapper>)
            .selectSeasonCardsPerDecade(context)

    private fun List<MatchWrapper>.selectSeasonCardsPerDecade(
        context: Context
    ): MutableList<HistoryAllSeasonsCardImpl> {
        // init
        val selectedSeasonCardsByDecade = mutableListOf<HistoryAllSeasonsCardImpl>()
        // Holds the adjusted year of the last match; after the loop it gives the decade of the
        // pending seasons.
        var lastDate = 0
        // Zero means no decade has been seen yet.
        var firstYear = 0
        val currentDecadeSeasons = mutableListOf<HistorySeasonsPickerItemViewModelImpl>()

        forEach { match ->
            // seasons after 2007 are shifted back by one year
            lastDate = match.matchDataModel.seasonYear
            lastDate = if (lastDate > 2007) lastDate - 1 else lastDate
            // Example: season 2010 becomes 2009 and falls in decade 2000, while season 2011
            // becomes 2010 and falls in decade 2010.
            val decadeDate = lastDate - (lastDate % 10)

            // start with the first decade
            if (firstYear == 0) {
                firstYear = decadeDate
            }

            // decade changed: create the card for the previous decade
            if (firstYear != decadeDate) {
                // The card builder may return null; the card is then dropped, but the decade's
                // seasons are still cleared.
                val cardImpl: HistoryAllSeasonsCardImpl? =
                    HistoryMapperHelper.buildAllSeasonsCard(firstYear, context, currentDecadeSeasons)
                cardImpl?.let { selectedSeasonCardsByDecade.add(it) }
                currentDecadeSeasons.clear()
            }

            // add the season to the current decade
            val wrapper = HistorySeasonsPickerItemViewModelImpl.fromMatch(match)
            // Matches that fromMatch cannot convert add nothing, but they still move the decade
            // reference.
            wrapper?.let { currentDecadeSeasons.add(it) }

            // recalculate reference
            firstYear = lastDate - (lastDate % 10)
        }

        // Flushes the final decade; with empty input, or when no season converted, no card is
        // added.
        if (currentDecadeSeasons.isNotEmpty()) {
            val firstDecade = lastDate - (lastDate % 10)
            val cardImpl: HistoryAllSeasonsCardImpl? =
                HistoryMapperHelper.buildAllSeasonsCard(firstDecade, context, currentDecadeSeasons)
            cardImpl?.let { selectedSeasonCardsByDecade.add(it) }
        }
        return selectedSeasonCardsByDecade
    }
}
