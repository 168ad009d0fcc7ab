/*
 * Turns fixture data into match-list UI models: each fixture becomes a round, its matches are
 * grouped by gameday into a date heading plus a card, and each match gets a status label, score
 * display, link type and optional aggregate or penalty strip. The public entry point calls the
 * grouping function once per fixture, which builds each match item by first deriving the status,
 * then the score from that status, then the link from that score. Text comes from the store's
 * translations, with English fallbacks. Goal counts are remembered per match id between calls, so
 * a later call can flag a score that changed since the previous one.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.aggScore
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getCancelStatusTextShort
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.penaltyScore
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils
import javax.inject.Inject

/**
 * Holds state between calls: previousLiveScores is written during every mapping pass, so calling
 * this mapper twice on the same data reports no score change the second time.
 */
class FixturesToMatchesCard @Inject constructor(private val store: Store) {

    /**
     * Keyed by match id; holds the last live score seen for that match, compared on the next
     * mapping pass to set the change event.
     */
    private var previousLiveScores: HashMap<Int, Score> = HashMap()

    /**
     * A cancel status takes precedence over the match status. Only finished and locked matches get
     * a label; every other status, or one that is not a number, gives null.
     */
    private fun getMatchStatus(match: Match, useAggregate: Boolean): MatchStatus? {
        if (match.matchCancelStatus != null) {
            val cancelText = getCancelStatusTextShort(store, match.matchCancelStatus)
            return MatchStatus.MatchCancelledStatus(cancelText, match.matchCancelStatus)
        }
        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_FINISHED.value -> MatchStatus.FullTime(store.getTranslation("fullTime") { "Full time" })
            MatchStatusEnum.IS_LOCK.value -> {
                // Home and away lines are picked by team id, so the order of the score lines does
                // not matter here.
                val homeTeam = match.liveScore?.scoreLine?.firstOrNull { it.tId == match.htId }
                val awayTeam = match.liveScore?.scoreLine?.firstOrNull { it.tId == match.atId }
                val phase = match.liveScore?.phase
                // Penalty label, e.g. home penalties 4 and away 3 gives "4-3p"; a missing side
                // counts as 0.
                if (phase == "PENALTY" && useAggregate) {
                    MatchStatus.LivePenaltyScore("${homeTeam?.penalty ?: 0}-${awayTeam?.penalty ?: 0}p")
                } else if (match.liveScore?.scoreLine?.isNotEmpty() == true) {
                    // Labels override each other in order: the minute (e.g. "67'"), then any
                    // non-blank phase translated with the raw phase as fallback, then full time
                    // when the live state is POST. The last one that applies wins.
                    var status: MatchStatus? = null
                    if (match.liveScore?.minuteString?.isNotEmpty() == true) {
                        status = MatchStatus.MatchMinute("${match.liveScore?.minuteString}'")
                    }
                    match.liveScore?.let { livedata ->
                        if (!livedata.phase.isNullOrBlank() || livedata.phase == "HT") {
                            status = MatchStatus.MatchMinute(store.getTranslation(livedata.phase) { livedata.phase })
                        }
                        if (livedata.status == LiveScoringStateEnum.POST.id) {
                            status = (MatchStatus.FullTime(store.getTranslation("fullTime") { "Full time" }))
                        }
                    }
                    // Returns from the function directly; a locked match with score lines but no
                    // minute, phase or POST state gives null.
                    return status
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * matchTimeState must come from getMatchStatus for the same match; it is used only to tell a
     * live penalty phase apart.
     */
    private fun getScoreUi(match: Match, matchTimeState: MatchStatus?): ScoreUi {
        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_UPCOMING.value -> {
                if (match.matchCancelStatus == MatchCancelState.POSTPONED ||
                    match.matchCancelStatus == MatchCancelState.CANCELLED
                ) {
                    ScoreUi.PostponedOrCancelled("-")
                } else {
                    ScoreUi.Time(match.getFormattedMatchTime().orEmpty())
                }
            }
            MatchStatusEnum.IS_LOCK.value -> {
                // The stored scores are the starting value and are overwritten per side only when
                // a score line for that team exists. For example, stored 1 and 0 with only a home
                // line of 2 goals gives "2 - 0".
                var homeScore = match.htScore
                var awayScore = match.atScore
                // Stays the translated "Live" text when there are no score lines or either side's
                // score is still null.
                var score = store.getTranslation("live") { "Live" }
                // Set only when the live score lines yielded a full score
                var hasLiveScore = false
                val isPost: Boolean = match.liveScore?.let { livedata ->
                    if (livedata.scoreLine.isNotEmpty()) {
                        livedata.scoreLine.forEach {
                            if (it.tId == match.htId) {
                                homeScore = it.gS.toString()
                            }
                            if (it.tId == match.atId) {
                                awayScore = it.gS.toString()
                            }
                        }
                        if (homeScore != null && awayScore != null) {
                            score = "$homeScore - $awayScore"
                            hasLiveScore = true
                        }
                        // The POST state is only checked when score lines exist, so a match
                        // without lines is never shown as post.
                        livedata.status == LiveScoringStateEnum.POST.id
                    } else {
                        false
                    }
                } ?: false
                // Branch order matters: POST beats every cancel state, and a live penalty phase is
                // chosen before the no-score case.
                when {
                    isPost -> {
                        ScoreUi.Post(score)
                    }
                    match.matchCancelStatus == MatchCancelState.SUSPENDED -> {
                        ScoreUi.LiveSuspended(score)
                    }
                    match.matchCancelStatus == MatchCancelState.ABANDONED -> {
                        ScoreUi.Abandoned(score)
                    }
                    (match.matchCancelStatus == MatchCancelState.CANCELLED || match.matchCancelStatus == MatchCancelState.POSTPONED) -> {
                        ScoreUi.PostponedOrCancelled("-")
                    }
                    matchTimeState is MatchStatus.LivePenaltyScore -> {
                        ScoreUi.LivePenalty(score)
                    }
                    !hasLiveScore -> {
                        ScoreUi.LiveNoScore(score)
                    }
                    else -> {
                        ScoreUi.LiveScore(score)
                    }
                }
            }
            MatchStatusEnum.IS_FINISHED.value -> {
                // Finished matches use only the stored scores; live score lines are ignored.
                val score = "${match.htScore} - ${match.atScore}"
                when (match.matchCancelStatus) {
                    MatchCancelState.ABANDONED -> ScoreUi.Abandoned(score)
                    MatchCancelState.SUSPENDED -> ScoreUi.LiveSuspended(score)
                    MatchCancelState.POSTPONED, MatchCancelState.CANCELLED -> {
                        ScoreUi.PostponedOrCancelled("-")
                    }
                    else -> ScoreUi.Post(score)
                }
            }
            else -> ScoreUi.Post("${match.htScore} - ${match.atScore}")
        }
    }

    /**
     * Checked in order: postponed, cancelled or live without a score never link, even when a
     * lineup is announced. An upcoming match links to build-up only when lineupAnnounced is 1;
     * otherwise a Time score gives NoLink.
     */
    private fun getMatchLink(match: Match, scoreUi: ScoreUi): MatchLink {
        return when {
            scoreUi is ScoreUi.PostponedOrCancelled -> MatchLink.NoLink
            scoreUi is ScoreUi.LiveNoScore -> MatchLink.NoLink
            match.lineupAnnounced == 1 && match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> {
                MatchLink.MatchBuildUpAndLineUp
            }
            scoreUi is ScoreUi.LivePenalty ||
                scoreUi is ScoreUi.LiveScore ||
                scoreUi is ScoreUi.LiveSuspended ||
                scoreUi is ScoreUi.Post ||
                scoreUi is ScoreUi.Abandoned -> {
                MatchLink.KeyEvent
            }
            else -> MatchLink.NoLink
        }
    }
    /**
     * Returns null only for an empty description. Otherwise it returns one of three forms: a
     * penalty text when the description contains ":", a summed aggregate for finished or locked
     * matches, or the first-leg score.
     */
    private fun getAggregatePenaltyScoreStrip(
        match: Match,
        store: Store
    ): String? {
        val aggDescription = match.aggDescription
        if (aggDescription.isNullOrEmpty()) return null

        return if (aggDescription.contains(":")) {
            val aggScore = match.aggScore
            val penaltyScore = match.penaltyScore
            // The home team wins only on strictly more penalties; a tie or missing penalty data
            // names the away team.
            val winningTeamName =
                if ((penaltyScore?.h ?: 0) > (penaltyScore?.a ?: 0)) {
                    match.htName ?: "-"
                } else {
                    match.atName ?: "-"
                }
            when {
                // Placeholders in the translated template are filled by plain text replacement, so
                // a translation missing a placeholder simply leaves that value out.
                aggDescription.contains("aggregate") -> {
                    store.getTranslation("aggregate_score_win_on_penalty") {
                        "Agg: {aggHomeScore} - {aggAwayScore}. {winningTeamName} win on penalties ({homePScore} - {awayPScore})"
                    }
                        .replace("{aggHomeScore}", aggScore.h.toString())
                        .replace("{aggAwayScore}", aggScore.a.toString())
                        .replace("{winningTeamName}", winningTeamName)
                        .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                        .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
                }
                aggDescription.contains("firstLeg") -> {
                    store.getTranslation("first_leg_score_win_on_penalty") {
                        "{winningTeamName} win on penalties ({homePScore} - {awayPScore})"
                    }
                        .replace("{winningTeamName}", winningTeamName)
                        .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                        .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
                }
                else -> ""
            }
        } else if (match.matchStatus == MatchStatusEnum.IS_FINISHED.value.toString() || match.matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) {
            val aggregateScoreTranslation = store.getTranslation("aggregate_score") { "Agg: " }
            // Earlier-leg score plus this match's score, with unparseable parts counted as 0. E.g.
            // home 1+2 and away 2+0 gives "Agg: 3 - 2".
            val aggregateHomeScore = (match.htAggScore?.toIntOrNull() ?: 0) + (match.htScore?.toIntOrNull() ?: 0)
            val aggregateAwayScore = (match.atAggScore?.toIntOrNull() ?: 0) + (match.atScore?.toIntOrNull() ?: 0)
            "$aggregateScoreTranslation$aggregateHomeScore - $aggregateAwayScore"
        } else {
            // Upcoming matches show the stored first-leg scores as they are, without parsing.
            val firstLegScoreTranslation = store.getTranslation("first_leg_score") { "1st leg: " }
            "$firstLegScoreTranslation${match.htAggScore} - ${match.atAggScore}"
        }
    }


    /**
     * Builds two cards per gameday group, a date heading then the match card, so the list has
     * twice as many entries as groups.
     */
    private fun mapToMatchItemUiModel(fixture: Fixture, currentGameDay: Int, transferEndsAtGameday: Int): List<MatchCard> {
        val matchList: List<Match> = fixture.match ?: return emptyList()
        // LinkedHashMap keeps gamedays in the order their first match appears, which decides both
        // the card order and which group becomes the transfer group.
        val groupedMatches: LinkedHashMap<String, MutableList<Match>> = LinkedHashMap()

        matchList.forEach { match ->
            val gdId = match.gdId ?: ""
            groupedMatches.getOrPut(gdId, { mutableListOf() }).add(match)
        }

        // Drop the group of matches without a gameday id
        val filteredGroupedMatches = groupedMatches.filterKeys { it.isNotEmpty() }
        // Takes the first group in list order whose id is at least transferEndsAtGameday; a
        // non-numeric id is treated as 1.
        val transferGdId = filteredGroupedMatches.keys.firstOrNull { (it.toIntOrNull() ?: 1) >= transferEndsAtGameday }

        val listItemUiModel = mutableListOf<MatchCard>()

        filteredGroupedMatches.entries.forEach { entry ->
            val firstMatch = entry.value.firstOrNull()
            // Matches the group key, since grouping is by gdId; falls back to 1 when the id is not
            // numeric.
            val gameDay = firstMatch?.gdId?.toIntOrNull() ?: 1

            // Convert date string using the provided format
            val convertedDateString = CalendarUtils.convertDateStringToSpecifiedDateString(
                firstMatch?.dateTimeLockLocalWithOffset,
                "MM/dd/yyyy HH:mm:ss",
                outputFormat = "EEEE d MMMM"
            )

            // The deadline time shown in the card title comes from the first match's lock time in
            // the group.
            val gdTimeAndDate = CalendarUtils.convertDateStringToSpecifiedDateString(
                firstMatch?.dateTimeLockLocalWithOffset,
                "MM/dd/yyyy HH:mm:ss",
                outputFormat = "HH:mm"
            )

            // Each match is mapped in turn: the change is read from the previous score before the
            // stored score is replaced. Swapping those steps would compare the score with itself.
            val matchItems = entry.value.map { matchesData ->
                val previousMatchOnChange =
                    previousLiveScores.get(matchesData.mId)

                // A change is flagged only when both score lines exist now and before and a goal count differs
                val matchOnChange =
                    matchesData.liveScore?.let { liveData ->
                        previousMatchOnChange?.let {
                            // Index 0 is taken as home and 1 as away here, unlike getMatchStatus
                            // and getScoreUi, which look lines up by team id.
                            val liveHomeScore = liveData.scoreLine.getOrNull(0)
                            val liveAwayScore = liveData.scoreLine.getOrNull(1)
                            val prevLiveHomeScore = it.scoreLine.getOrNull(0)
                            val prevLiveAwayScore = it.scoreLine.getOrNull(1)
                            if (liveHomeScore != null && liveAwayScore != null && prevLiveHomeScore != null && prevLiveAwayScore != null) {
                                !(liveHomeScore.gS == prevLiveHomeScore.gS && liveAwayScore.gS == prevLiveAwayScore.gS)
                            } else {
                                null
                            }
                        }
                    } ?: false

                // Read once per match; when the flag is false, penalty labels and aggregate strips
                // are not produced.
                val useAggregate = store.config?.showAggregateOrPenalty ?: false
                val matchTimeState = getMatchStatus(matchesData, useAggregate)
                val scoreUi = getScoreUi(matchesData, matchTimeState)
                // Update previous liveData for current item
                if (matchesData.mId != null && matchesData.liveScore != null) {
                    // Matches without an id or live score keep whatever score was stored for them
                    // before.
                    previousLiveScores.put(
                        matchesData.mId ?: 0,
                        matchesData.liveScore!!
                    )
                }
                // The round number is taken from the fixture, not from the match's gameday.
                val matchDayNumber = fixture.mdId ?: 1
                val event = Event(matchOnChange)
                val matchLink = getMatchLink(matchesData, scoreUi)
                val matchBuildUpUrl =  store.config?.matchBuildUpUrl ?: ""
                val matchLineUpUrl =  store.config?.matchLineUpUrl ?: ""
                // Null when the feature flag is off or the match has no aggregate description.
                val aggregatePenaltyScoreStrip: String? =
                    if (!matchesData.aggDescription.isNullOrEmpty() && useAggregate) getAggregatePenaltyScoreStrip(matchesData, store) ?: "" else null

                MatchItemUiModel.MatchItem(
                    matchDayNumber,
                    matchesData,
                    event,
                    matchTimeState,
                    matchBuildUpUrl,
                    matchLineUpUrl,
                    scoreUi,
                    matchLink,
                    aggregatePenaltyScoreStrip
                )
            }

            // Gamedays before transferEndsAtGameday are CLOSED. Of the rest, the first gameday
            // group is TRANSFER and later ones are SUBSTITUTION. e.g. with transferEndsAtGameday
            // 5 and groups 4, 5, 6: 4 is CLOSED, 5 is TRANSFER, 6 is SUBSTITUTION. Matches with
            // no gameday id are not grouped, so they never decide which group is TRANSFER.
            val windowType = when {
                gameDay < transferEndsAtGameday -> WindowType.CLOSED
                entry.key == transferGdId -> WindowType.TRANSFER
                else -> WindowType.SUBSTITUTION
            }

            // Closed windows get an empty title; the other two show the translated deadline label
            // followed by the lock time.
            val cardTitle = when (windowType) {
                WindowType.TRANSFER -> "${store.getTranslation("teamLockUntil") { "Transfer deadline" }}: $gdTimeAndDate"
                WindowType.SUBSTITUTION -> "${store.getTranslation("subsWindow") { "Subs deadline" }}: $gdTimeAndDate"
                WindowType.CLOSED -> ""
            }

            // A heading whose date could not be converted shows "-".
            listItemUiModel.addAll(listOf(
                MatchCard.DateTimeCard(convertedDateString ?: "-"),
                MatchCard.GDMatchesCard(cardTitle, windowType, matchItems)
            ))
        }

        return listItemUiModel
    }


    /**
     * Produces one round per fixture in input order. If either gameday argument is null, every
     * round gets an empty match list and no live scores are read or stored.
     */
    fun mapToMatchUiModel(
        fixtures: List<Fixture>,
        currentGameDay: Int?,
        transferEndsAtGameday: Int?
    ): List<Round> {
        return fixtures.map { fixture ->
            val matchDayTitle = store.getTranslation("rd${fixture.mdId}")
            val matchDayNumber = fixture.mdId ?: 1

            if (currentGameDay != null && transferEndsAtGameday != null) {
                Round(
                    matchDayTitle,
                    matchDayNumber,
                    mapToMatchItemUiModel(fixture, currentGameDay, transferEndsAtGameday)
                )
            } else {
                Round(matchDayTitle, matchDayNumber, emptyList())
            }
        }

    }

}
