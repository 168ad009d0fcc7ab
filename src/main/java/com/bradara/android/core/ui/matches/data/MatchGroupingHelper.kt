package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.endOfDay
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MessageItem
import java.util.Date

/**
 * Groups and sorts match items into a renderable list of [DateGroupHeader], [HeaderItem],
 * [MatchItem], [MessageItem] and [DrawItem] entries.
 *
 * Sections:
 * - Multi-competition list assembly ([handleMultiCompetitionDataset]) — groups matches by date,
 *   then hierarchically by competition → round, sorts live/suspended/postponed matches and
 *   upcoming matches with an available lineup before the others, and injects [DrawItem] entries.
 */
internal object MatchGroupingHelper {

    // region Multi-competition list

    /**
     * Assembles matches for a calendar page into a sorted, grouped list suitable for rendering.
     *
     * For each date within the page range:
     * 1. Emits a [DateGroupHeader].
     * 2. Groups matches by competition ID, then by round composition name.
     * 3. Within each round group, separates live/upcoming matches (shown first) from the others.
     * 4. If a match of the day involves a suspended team and team-suspension content is available,
     *    injects a team-suspension warning.
     *
     * [DrawItem] entries within the page range are appended to the list of their day.
     */
    fun handleMultiCompetitionDataset(
        pageItems: List<MatchItem>,
        calendarPage: MatchCalendarPage,
        draws: ArrayList<DrawItem>,
        settingsHelper: SettingsHelperV2,
        themeProvider: ThemeProvider,
    ): ArrayList<Item> {
        val outputByDate = mutableMapOf<Date, ArrayList<Item>>()
        // Group by date
        val itemsByDate = pageItems.groupBy { it.date.startOfDay() }.filter { it.value.isNotEmpty() }

        itemsByDate.forEach { (date, dateItems) ->
            val dateRows = arrayListOf<Item>()
            dateRows.add(DateGroupHeader(date, pageIndex = calendarPage.pageIndex))

            // Group by competition -> then by round within each competition
            val dateItemsByCompetition = dateItems.groupBy { it.competitionId }
            dateItemsByCompetition.forEach { (_, competitionItems) ->

                val dateItemsByRound = competitionItems.groupBy { it.roundCompositionName }
                dateItemsByRound.forEach { (roundName, roundItems) ->
                    val roundsRows = arrayListOf<Item>()
                    // The header is keyed by the group when there is one, otherwise by the
                    // competition. Groups from groupBy are never empty, so first() cannot throw.
                    var currentRoundGroupId = roundItems.first().groupId ?: roundItems.first().competitionId
                    var currentRound = roundName

                    // When the match carries a groupId that differs from the competition, the
                    // subtitle shows the roundId instead of the round name.
                    if (currentRoundGroupId != roundItems.first().competitionId) {
                        currentRound = roundItems.first().roundId ?: ""
                    }

                    // Use CompetitionPhase from round
                    val themePhase = ThemeCompetitionPhase.fromName(
                        roundItems.firstOrNull()?.round?.competitionPhase?.name
                    )

                    val roundHeader = HeaderItem(
                        date = date,
                        pageIndex = calendarPage.pageIndex,
                        subtitle = currentRound,
                        competitionId = currentRoundGroupId,
                        competitionLabel = roundItems.first().roundId ?: "",
                        displayCompetitionHeaders = settingsHelper.shouldShowMatchCompetitionBadge(
                            UefaCoreConfiguration.current.switcherCompetition.competitionId,
                            competitionItems.map { it.competitionId }.firstOrNull() ?: "-1",
                        ),
                        seasonYear = roundItems.firstOrNull()?.seasonYear,
                        themePhase = themePhase,
                        theme = themeForCompetition(
                            themeProvider = themeProvider,
                            competitionId = currentRoundGroupId,
                            seasonYear = roundItems.firstOrNull()?.seasonYear,
                            competitionPhase = themePhase,
                        ),
                    )

                    // Add live/upcoming/postponed matches first (with header)
                    val liveUpcomingItems = roundItems.filter { it.isLiveOrLineupAvailable() }
                    if (liveUpcomingItems.isNotEmpty()) {
                        // A round with both kinds of match gets two headers. The flagged copy lets
                        // the sort lift this header together with its live matches.
                        roundsRows.add(roundHeader.copy(isPromotedHeader = true))
                        roundsRows.addAll(liveUpcomingItems)
                    }

                    // Add the remaining matches (with header)
                    val finishedItems = roundItems - liveUpcomingItems
                    if (finishedItems.isNotEmpty()) {
                        roundsRows.add(roundHeader)
                        roundsRows.addAll(finishedItems)
                    }

                    dateRows.addAll(roundsRows)

                    val endOfTheDay = date.endOfDay()
                    // Scans every match added to this day so far, not only the current round.
                    // Every matchUnit must be a MatchUnitUiModel, or the cast throws.
                    val contentMessage: MessageItem? = dateRows.filterIsInstance<MatchItem>().map { it.matchUnit as MatchUnitUiModel }.any { it.matchTeamData.isOneTeamSuspended }.takeIf { it && dateRows.none { row -> row is MessageItem } }?.let {
                        // A message is built only when the team-suspension content lists at least
                        // one team and has a message for the current language that parses.
                        SettingsHelperV2.instance.getContent(CoreContent.Type.TEAM_SUSPENSION, null)?.takeIf { it.teamIds.isNotEmpty() }?.let {
                            SuspendedTeamInfo.parse(it.suspendedMessage[LanguageHelper.getCurrentLanguage().name])?.let { info ->
                                MessageItem(endOfTheDay, calendarPage.pageIndex, info)
                            }
                        }
                    }
                    contentMessage?.let { dateRows.add(it) }
                }
            }

            // Sort: live/upcoming/postponed first, then the others
            dateRows.sortByDescending {
                when (it) {
                    is HeaderItem -> it.isPromotedHeader
                    is MatchItem -> it.isLiveOrLineupAvailable()
                    else -> it !is MessageItem
                }
            }

            outputByDate[date] = dateRows
        }

        // Add draw items if any
        val filteredRoundDrawsItems = draws
            .filter { draw -> draw.date in (calendarPage.startDate.startOfDay()..calendarPage.endDate.endOfDay()) }
            .sortedBy { it.date }
            .groupBy { it.date.startOfDay() }

        // Then merge them to the corresponding date
        filteredRoundDrawsItems.forEach { (day, roundDrawsItems) ->
            if (outputByDate.containsKey(day)) {
                roundDrawsItems.forEach {
                    // Draws are added after the day's rows are sorted, so they always come last,
                    // in time order.
                    outputByDate[day]?.add(it.copy(pageIndex = calendarPage.pageIndex))
                }
            } else {
                // A day with draws but no matches still gets its own date header.
                val allMatchesForDay: ArrayList<Item> = ArrayList()
                allMatchesForDay.add(DateGroupHeader(day, pageIndex = calendarPage.pageIndex))
                roundDrawsItems.forEach {
                    allMatchesForDay.add(it.copy(pageIndex = calendarPage.pageIndex))
                }
                outputByDate[day] = allMatchesForDay
            }
        }

        // Days come out in ascending date order, whichever path created them.
        return outputByDate
            .toList()
            .sortedBy { it.first }
            .flatMapTo(ArrayList()) { it.second }
    }

    // endregion

    // region helpers

    private fun MatchItem.isLiveOrLineupAvailable(): Boolean {
        // An upcoming match counts only when a full or tactical lineup is available. Live,
        // suspended and postponed matches always count.
        return status == MatchStatusModel.LIVE ||
                status == MatchStatusModel.SUSPENDED ||
                status == MatchStatusModel.POSTPONED ||
                (status == MatchStatusModel.UPCOMING && (lineupStatus == LineupStatusModel.AVAILABLE ||
                        lineupStatus == LineupStatusModel.TACTICAL_AVAILABLE))
    }

    // endregion
}
