package com.bradara.android.core.ui.matchesScreen.data

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.ucl.ui.matchesScreen.endOfDay
import com.bradara.ucl.ui.matchesScreen.startOfDay
import java.util.Date

/**
 * Groups the matches and draws of a calendar page by day, competition and round.
 */
object MatchGroupingHelper {

    /**
     * Live, suspended and postponed matches are always promoted; upcoming matches only once a
     * lineup or tactical lineup is available.
     */
    private fun isPromotedMatch(matchItem: MatchItem) =
        matchItem.status == MatchStatusModel.LIVE
                || matchItem.status == MatchStatusModel.SUSPENDED
                || matchItem.status == MatchStatusModel.POSTPONED
                || (matchItem.status == MatchStatusModel.UPCOMING && matchItem.lineupStatus == LineupStatusModel.AVAILABLE)
                || (matchItem.status == MatchStatusModel.UPCOMING && matchItem.lineupStatus == LineupStatusModel.TACTICAL_AVAILABLE)

    private fun shouldDisplayCompetitionHeaders(matches: List<MatchItem>, settingsHelper: SettingsHelperV2): Boolean {
        val competitionIds = matches.map { it.competitionId }
        // An empty list falls back to "-1" as the selected competition, though each day's
        // competition group here holds at least one match.
        val competitionSelected = competitionIds.firstOrNull() ?: "-1"
        return settingsHelper.shouldShowMatchCompetitionBadge(
            UefaCoreConfiguration.get().currentCompetition.competitionId,
            competitionSelected
        )
    }

    /**
     * Builds the flat list for one calendar page. Each day gets a date header, then round headers
     * with their matches, then that day's draws; days come out in ascending order.
     */
    fun handleMultiCompetitionDataset(
        pageItems: List<MatchItem>,
        calendarPage: MatchCalendarPage,
        draws: List<DrawItem>,
        settingsHelper: SettingsHelperV2
    ): List<Item> {
        //Map of the page items per day
        val pageItemsMapByDate = mutableMapOf<Date, MutableList<Item>>()
        //Map of the matches per day
        val pageItemsMapByDateProvisional = mutableMapOf<Date, MutableList<MatchItem>>()
        //for every match received
        pageItems.forEach { item ->
            //we generate a day key in day match map
            val day = item.date.startOfDay()

            if (!pageItemsMapByDateProvisional.containsKey(day)) {
                pageItemsMapByDateProvisional[day] = mutableListOf()
            }
            //and we add the item to the list per day key
            pageItemsMapByDateProvisional[day]!!.add(item)
        }
        // Lists are only created when a match is added, so this copy keeps every day that has
        // matches.
        val pageItemsMapByDateActive = mutableMapOf<Date, MutableList<MatchItem>>()
        pageItemsMapByDateProvisional.entries.forEach {
            if(it.value.isNotEmpty()) {
                pageItemsMapByDateActive[it.key] = it.value
            }
        }
        //Now for every day in our complete map
        pageItemsMapByDateActive.entries.forEach { (day, dayItems) ->
            //we create an item to add to our page item map
            val pageItem = mutableListOf<Item>()
            //we add a date header first
            pageItem.add(
                DateGroupHeader(
                    date = day,
                    pageIndex = calendarPage.index,
                    subtitle = ""
                )
            )
            // mutableMapOf keeps insertion order, so competitions and rounds appear in the order
            // their first match arrives in pageItems.
            val competitionMatchesMap = mutableMapOf<String, MutableList<MatchItem>>()
            //For every match in this day
            dayItems.forEach {
                //we generate a competition key in a competition match map
                val competition = it.competitionId
                if (competitionMatchesMap[competition] == null) {
                    competitionMatchesMap[competition] = mutableListOf()
                }
                competitionMatchesMap[competition]!!.add(it)
            }

            competitionMatchesMap.forEach { (_,items) ->
                val phaseMatchesMap = mutableMapOf<String, MutableList<MatchItem>>()
                items.forEach {
                    val roundKey = it.roundCompositionName
                    if (phaseMatchesMap[roundKey] == null) {
                        phaseMatchesMap[roundKey] = mutableListOf()
                    }
                    phaseMatchesMap[roundKey]!!.add(it)

                }
                phaseMatchesMap.forEach { (phase,matches) ->
                    val roundItems = mutableListOf<Item>()
                    // A look-alike competition id replaces the match's own id on the header, and
                    // its label replaces the round name.
                    val competitionId = matches.first().lookLikeCompetitionId ?: matches.first().competitionId

                    //then we add an header for the composition
                    //When the competition looks like another one, its label is used instead of the round name
                    val roundName =
                        if (competitionId != matches.first().competitionId)
                            matches.first().competitionLabel ?:""
                        else phase

                    val headerItem = HeaderItem(
                        date = day,
                        pageIndex = calendarPage.index,
                        subtitle = roundName,
                        competitionId = competitionId,
                        competitionLabel = matches.first().competitionLabel ?: "",
                        displayCompetitionHeaders = shouldDisplayCompetitionHeaders(items, settingsHelper),
                        isPromotedHeader = false
                    )
                    //we generate an add a promoted header and then promoted items from the given page item and after that we do the same for non promoted items.

                    val promotedMatches = matches.filter { isPromotedMatch(it) }
                    if (promotedMatches.isNotEmpty()) {
                        roundItems.add(headerItem.copy(isPromotedHeader = true))
                        roundItems.addAll(promotedMatches)
                    }
                    //non promoted
                    matches.minus(promotedMatches).let { nonPromotedMatches ->
                        if (nonPromotedMatches.isNotEmpty()) {
                            roundItems.add(headerItem)
                            roundItems.addAll(nonPromotedMatches)
                        }
                    }
                    // The roundItems are added to the current items to keep the roundItems sorted.
                    pageItem.addAll(roundItems)
                }
            }
            pageItem.apply {
                // With only the date header there is nothing to reorder.
                if (size > 1) {
                    // promoted items first, other items count as promoted
                    sortByDescending {
                        when (it) {
                            is HeaderItem -> it.isPromotedHeader
                            is MatchItem -> isPromotedMatch(it)
                            else -> true
                        }
                    }
                }
            }
            // Draws are added after sorting, so on a day with matches they always follow the
            // matches.
            pageItemsMapByDate[day] = pageItem
        }

        //Filter the draws of the page and order them
        val orderedDraws = draws.filter { it.date >= calendarPage.from.startOfDay() && it.date <= calendarPage.to.endOfDay() }.sortedBy { it.date }
        //then we iterate throw them and if the day is already in the list we add them
        //if not we add a header

        val drawsForPage = orderedDraws.groupBy { it.date.startOfDay() }
        drawsForPage.forEach { (date, draws) ->
            //We found this date on pagination
            if (pageItemsMapByDate.containsKey(date)) {
                draws.forEach { draw ->
                    val drawItem = draw.copy(
                        pageIndex = calendarPage.index
                    )
                    // Draws are already sorted by time, so they are appended in chronological
                    // order.
                    pageItemsMapByDate[date]?.add(drawItem)
                }
            } else {
                //The day is not in pagination
                val drawItems = mutableListOf<Item>()
                // A day with only draws still gets its own date header.
                drawItems.add(
                    DateGroupHeader(
                        date = date,
                        pageIndex = calendarPage.index,
                        subtitle = "",
                    )
                )
                draws.forEach { draw ->
                    val drawItem = draw.copy(
                        pageIndex = calendarPage.index
                    )
                    drawItems.add(drawItem)
                }
                pageItemsMapByDate[date] = drawItems
            }
        }

        // Sorting by day places draw-only days among the match days.
        val mapSorted = pageItemsMapByDate.toList().sortedBy { it.first }
        val fetchedItems = mutableListOf<Item>()
        mapSorted.forEach { fetchedItems.addAll(it.second) }
        return fetchedItems
    }
}
