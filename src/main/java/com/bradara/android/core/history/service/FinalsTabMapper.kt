/*
 * Builds the finals tab items from a list of matches: a decade selector card followed by match
 * cards in standalone card style with season titles. Decades come from each match's season year,
 * are deduplicated, sorted newest first and preceded by a null entry. The selector starts with 0
 * as its second argument.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryFinalsDecadeSelectorImpl
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewStandaloneCardStyle
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

internal object FinalsTabMapper : (List<MatchWrapper>?) -> List<Any>? {

    override fun invoke(matches: List<MatchWrapper>?): List<Any>? {
        val items = ArrayList<Any>()

        // A null matches list throws NullPointerException here.
        val finalsListing = HistoryMapperHelper.mapMatches(
                matches!!,
                HistoryMatchViewStandaloneCardStyle,
                HistoryMatchViewHolder.TopTitleDisplayType.SEASON
        )

        // Map decades from all matches
        val allYearsSet = HashSet<Int?>()

        for (match in matches) {
            val year = match.match.seasonYear
            // For example, season year 1987 gives 1987 / 10 = 198, then 1980.
            val decade = Math.floor((year / 10).toDouble()).toInt() * 10

            allYearsSet.add(decade)
        }

        // Convert set to list and sort it
        val allYearsList = ArrayList(allYearsSet)
        // Newest decade first.
        Collections.sort(allYearsList, Collections.reverseOrder())

        // Create new list with first item null
        val allYears = ArrayList<Int?>(allYearsList)
        // For example, years 1987, 1992 and 1985 give [null, 1990, 1980].
        allYears.add(0, null)

        // Add decade selector card
        var decadeSelectorCard: HistoryFinalsDecadeSelectorImpl? = null

        if (!allYears.isEmpty()) {
            decadeSelectorCard = HistoryFinalsDecadeSelectorImpl(allYears, 0)
        }

        // Add items
        decadeSelectorCard?.let { items.add(it) }
        // The selector card goes first, then the match cards in mapped order.
        items.addAll(finalsListing)

        // Return list
        return items
    }

}
