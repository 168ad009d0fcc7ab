/*
 * Turns a list of fixtures into UI models for a fixtures bottom sheet. The public
 * mapToMatchUiModel builds one FixtureUiModel per fixture, with a translated round title. When
 * both gameday ids are given, it also adds a flat item list from mapToMatchItemUiModel. That list
 * puts a window item and a date header at each change of gameday, then match items that carry
 * status, score UI, link kind, links and an aggregate strip. The mapper keeps each match's last
 * live score between calls, so reusing one instance across refreshes is what lets a goal change
 * mark a match for highlighting.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getAggScore
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getCancelStatusTextLong
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getPenaltyScore
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils

import javax.inject.Inject

/**
 * Depends only on the injected Store for translations and config; the one mutable state is the
 * live-score memory below, shared by every call on this instance.
 */
class FixturesBottomSheetUiMapper @Inject constructor(
    private val store: Store
) {
    /**
     * Holds the last non-null live score seen for each non-null match id across calls. Entries are
     * only added or overwritten, never removed, so a match that stops reporting a live score keeps
     * its old entry.
     */
    private val previousLiveScores = HashMap<Int?, Score>()

    /**
     * Gives an empty list when the fixture has no matches. Matches keep their input order, and a
     * new window and date header appear whenever the parsed gameday differs from the previous
     * match's. If gamedays alternate in the input, their headers repeat.
     */
    private fun mapToMatchItemUiModel(
        fixture: Fixture,
        unlimitedGameday: Int,
        firstGameDayId: Int
    ): List<MatchItemUiModel> {

        val matchList = mutableListOf<MatchItemUiModel>()
        fixture.match?.let {
            // Starts at 0, so the first match always opens a group unless its gameday parses as 0.
            var previousDay = 0
            // The gdId text of the first match whose gameday, with a missing or unparseable id
            // counted as 1, is at least firstGameDayId. It is later compared against the gameday's
            // string form, so only that one gameday gets a transfer window through this test.
            val firstOpenGdId = it.firstOrNull { m -> (m.gdId?.toIntOrNull() ?: 1) >= firstGameDayId }?.gdId

            it.forEach { match ->

                val gameDay = match.gdId?.toIntOrNull() ?: 1
                // first add substitution/transfer window if new day
                if (gameDay != previousDay) {
                    // Falls back to the raw lock time string when reformatting gives null, and to
                    // an empty string when that is missing too.
                    val matchStartTimeStamp = CalendarUtils.convertDateStringToSpecifiedDateString(
                        match.dateTimeLockLocalWithOffset, "MM/dd/yyyy HH:mm:ss",
                        outputFormat = "EEE d MMM, HH:mm"
                    ) ?: match.dateTimeLockLocalWithOffset ?: ""


                    // For example, with firstGameDayId 3 and unlimitedGameday 5: gameday 2 gets no
                    // window, gameday 5 and the fixture's first gameday from firstGameDayId on get a
                    // transfer window, and any other gameday gets a substitution window.
                    // "Unlimited transfers" appears only when the gameday, the first gameday and
                    // the unlimited gameday are all equal.
                    if (gameDay < firstGameDayId) {
                        // No window item for gamedays before the first gameday
                    } else if (gameDay.toString() != firstOpenGdId && gameDay != unlimitedGameday) {
                        // Later gamedays with limited transfers show a substitution window
                        matchList.add(
                            MatchItemUiModel.SubstitutionWindowItem(
                                store.getTranslation("subsWindow") { "Substitution window" },
                                matchStartTimeStamp
                            )
                        )
                    } else {
                        // Show transfer window in all other cases
                        matchList.add(
                            MatchItemUiModel.TransferWindowItem(
                                if (
                                    gameDay == firstGameDayId &&
                                    firstGameDayId == unlimitedGameday
                                ) store.getTranslation("unlimitedTrans") { "Unlimited transfers" }
                                else store.getTranslation("teamLockUntil") { "Transfer deadline" },
                                matchStartTimeStamp
                            )
                        )
                    }

                    // add match date item
                    matchList.add(
                        MatchItemUiModel.MatchDateItem(
                            CalendarUtils.convertDateStringToSpecifiedDateString(
                                match.dateTimeLockLocalWithOffset,
                                "MM/dd/yyyy HH:mm:ss",
                                outputFormat = "EEE d MMM"
                            )
                                ?: match.dateTimeLockLocalWithOffset
                                ?: ""
                        )
                    )
                    // Updated only inside the gameday-change branch, so every match of the same
                    // gameday shares one header pair.
                    previousDay = gameDay
                }

                // Read before this match's current score is stored further down, so the comparison
                // is always against the previous call's mapping.
                val previousLiveScore = previousLiveScores[match.mId]
                val liveScore = match.liveScore
                var shouldHighlight = false;
                /* Highlight when either team's goal count changed since the previous mapping */
                if (previousLiveScore != null && liveScore != null) {
                    val prevLines = previousLiveScore.scoreLine
                    val currLines = liveScore.scoreLine
                    val prevLine0 = prevLines.getOrNull(0)
                    val prevLine1 = prevLines.getOrNull(1)
                    val currLine0 = currLines.getOrNull(0)
                    val currLine1 = currLines.getOrNull(1)

                    // Compares score lines by position 0 and 1, not by team id. With fewer than
                    // two lines on either side, or on the first mapping of a match, there is no
                    // highlight. For example, previous goals 1 and 0 with current 1 and 1 give
                    // true.
                    if (prevLine0 != null && prevLine1 != null && currLine0 != null && currLine1 != null) {
                        shouldHighlight = prevLine0.gS != currLine0.gS || prevLine1.gS != currLine1.gS
                    }
                }
                // add match
                val aggregatePenaltyScoreStrip =
                    if (match.aggDescription.isNullOrEmpty() || !(store.config?.showAggregateOrPenalty
                            ?: false)
                    ) null else getAggregatePenaltyScoreStrip(
                        match,
                        store
                    ) ?: ""

                // A missing config counts as false. The same flag gates the live penalty status in
                // getMatchStatus.
                val showAggregateOrPenalty = store.config?.showAggregateOrPenalty ?: false
                val matchStatusText =
                    getMatchStatus(match, showAggregateOrPenalty)
                val scoreUi = getScoreUi(
                    match = match,
                    matchStatus = matchStatusText
                )
                // When the config, its base URL map or the base URL for the current language code is
                // missing, the fixed base is used instead.
                val domain =
                    store.config?.uefaBaseUrl?.let { urls ->
                        urls[FantasyGamingHubConstant.languageCode]
                    } ?: "https://en.football-portal.example"

                // The highlight flag is wrapped in an Event for each item. Both links are the
                // chosen base plus the configured path, or the base alone when the path is
                // missing.
                matchList.add(
                    MatchItemUiModel.MatchItem(
                        matchDay = fixture.mdId ?: 1,
                        match = match,
                        shouldHighlight = Event(shouldHighlight),
                        matchStatus = matchStatusText,
                        matchBuildUpLink = domain + store.config?.matchBuildUpPath.orEmpty(),
                        matchLineUpLink = domain + store.config?.matchLineUpPath.orEmpty(),
                        scoreUI = scoreUi,
                        matchLink = getMatchLink(match, scoreUi),
                        aggregatePenaltyScoreStrip = aggregatePenaltyScoreStrip
                    )
                )
                // Stored after the item is built, so the next call compares against this score.
                if (match.mId != null && liveScore != null) {
                    previousLiveScores[match.mId] = liveScore
                }
            }
        }

        return matchList
    }

    /**
     * A colon in the aggregate description selects the penalty-shootout text. Otherwise the text
     * depends on the match status: a first-leg score for matches not yet locked or finished, and a
     * summed aggregate for the others.
     */
    private fun getAggregatePenaltyScoreStrip(match: Match, store: Store): String? {

        if (match.aggDescription.isNullOrEmpty()) {
            return null
        }
        Logger.i("MATCH STATUS:${match.mId}:${match.matchStatus}")

        if (match.aggDescription.orEmpty().contains(":")) {

            // The template placeholders are filled from these two scores; missing penalty values
            // print as 0.
            val aggregateScore = match.getAggScore()
            val penaltyScore = match.getPenaltyScore()
            // Home wins only with strictly more penalties. For example, 4-3 names the home team,
            // while a tie or missing penalties names the away team, and "-" appears when that name
            // is null.
            val winningTeam =
                if ((penaltyScore?.h ?: 0) > (penaltyScore?.a ?: 0)) match.htName
                else match.atName

            val aggregateText =
                store.getTranslation("aggregate_score_win_on_penalty") { "Agg: {aggHomeScore} - {aggAwayScore} {winningTeamName} win on penalties ({homePScore} - {awayPScore})" }
                    .replace("{aggHomeScore}", "${aggregateScore.h}")
                    .replace("{aggAwayScore}", "${aggregateScore.a}")
                    .replace("{winningTeamName}", "${winningTeam ?: "-"}")
                    .replace("{homePScore}", "${penaltyScore?.h ?: 0}")
                    .replace("{awayPScore}", "${penaltyScore?.a ?: 0}")

            return aggregateText

        } else {

            if (match.matchStatus != MatchStatusEnum.IS_FINISHED.value.toString() && match.matchStatus != MatchStatusEnum.IS_LOCK.value.toString()) {
                // Uses the stored aggregate fields as they are, without adding the current match
                // score.
                return "${store.getTranslation("first_leg_score") { "1st leg: " }}${match.htAggScore} - ${match.atAggScore}"
            } else {
                // Adds the current score to the earlier aggregate, with unparseable values counted
                // as 0. For example, home aggregate "2" plus home score "1" and away "1" plus "1"
                // give "Agg: 2 - 2" with the default prefix.
                return "${store.getTranslation("aggregate_score") { "Agg: " }}${(match.htAggScore?.toIntOrNull() ?: 0) + (match.htScore?.toIntOrNull() ?: 0)} - ${(match.atAggScore?.toIntOrNull() ?: 0) + (match.atScore?.toIntOrNull() ?: 0)}"
            }
        }
    }

    /**
     * A non-null cancel status wins over any match status. Otherwise only finished and locked
     * matches get a status, and every other or unparseable status gives null.
     */
    private fun getMatchStatus(match: Match, showAggregateOrPenalty: Boolean): MatchStatus?{
        if (match.matchCancelStatus!=null){
            return MatchStatus.MatchCancelledStatus(
                getCancelStatusTextLong(store, match.matchCancelStatus), match.matchCancelStatus
            )
        }
        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_FINISHED.value -> {
                MatchStatus.FullTime(text = store.getTranslation("fullTime") { "Full time" })
            }
            MatchStatusEnum.IS_LOCK.value -> {
                val liveScore = match.liveScore
                // Penalty counts are looked up by team id here, unlike the positional check used
                // for highlighting.
                val homeScore = liveScore?.scoreLine?.firstOrNull { it.tId == match.htId }
                val awayScore = liveScore?.scoreLine?.firstOrNull { it.tId == match.atId }

                if (liveScore?.phase == "PENALTY" && showAggregateOrPenalty) {
                    // For example, home 4 and away 3 penalties give "4-3p"; a missing line counts
                    // as 0.
                    return MatchStatus.LivePenaltyScore("${homeScore?.penalty ?: 0}-${awayScore?.penalty ?: 0}p")
                }

                // With no live score or no score lines, this yields null, so a locked match has no
                // status text.
                liveScore?.takeIf { it.scoreLine.isNotEmpty() }?.let { ls ->
                    val timeState =
                        if (ls.minuteString.isNotEmpty()) MatchStatus.MatchMinute("${ls.minuteString}'") else null
                    // A blank phase shows the minute with an apostrophe, such as "67'", or null
                    // when the minute string is empty. Any other phase is translated with the
                    // phase itself as key, falling back to the phase text.
                    val status =
                        if (ls.phase.isNullOrBlank() && ls.phase != "HT") { timeState } else { MatchStatus.MatchMinute(
                                store.getTranslation(ls.phase) { ls.phase }) }
                    // A live status equal to the POST state replaces whatever status was built
                    // with full time.
                    return if (ls.status == LiveScoringStateEnum.POST.id) MatchStatus.FullTime( store.getTranslation("fullTime") { "Full time" }) else
                        status
                }
            }
            else -> null
        }
    }

    /**
     * Chooses the score display from the parsed match status. Cancel states are checked inside
     * each status branch, so their effect differs between upcoming, live and finished matches.
     */
    private fun getScoreUi(match: Match, matchStatus: MatchStatus?): ScoreUi {
        when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_UPCOMING.value ->
                return when (match.matchCancelStatus) {
                    MatchCancelState.POSTPONED, MatchCancelState.CANCELLED -> ScoreUi.PostponedOrCancelled(
                        "-"
                    )

                    else -> ScoreUi.Time(match.getFormattedMatchTime() ?: "")
                }

            MatchStatusEnum.IS_LOCK.value ->
            {
                // Live score lines, when present, take precedence over the fixture scores
                var gs0: String? = match.htScore
                var gs1: String? = match.atScore
                // "Live" stays as the overview until both team scores are known.
                var scoreOverview =
                    store.getTranslation("live") { "Live" }
                var isFinished = false
                var hasScore = false
                val liveScore = match.liveScore

                liveScore?.takeIf { it.scoreLine.isNotEmpty() }?.let { ls ->
                    // Find scores for home and away teams and build the overview
                    ls.scoreLine.forEach { line ->
                        if (line.tId == match.htId) gs0 = "${line.gS}"
                        if (line.tId == match.atId) gs1 = "${line.gS}"
                    }
                    // Because both values start from the fixture scores, the overview can be built
                    // from those when no score line matches a team id, as long as the scores list
                    // is not empty.
                    if (gs0 != null && gs1 != null) {
                        scoreOverview = "$gs0 - $gs1"
                        hasScore = true
                    }
                    isFinished = (ls.status == LiveScoringStateEnum.POST.id)
                }

                // Branch order matters: a finished live feed wins over any cancel state, and
                // cancel states win over penalty and no-score displays.
                return when {
                    isFinished -> ScoreUi.Post(scoreOverview)
                    match.matchCancelStatus == MatchCancelState.CANCELLED || match.matchCancelStatus == MatchCancelState.POSTPONED -> ScoreUi.PostponedOrCancelled("-")
                    match.matchCancelStatus == MatchCancelState.SUSPENDED -> ScoreUi.LiveSuspended(scoreOverview)
                    match.matchCancelStatus == MatchCancelState.ABANDONED -> ScoreUi.Abandoned(scoreOverview)
                    matchStatus is MatchStatus.LivePenaltyScore -> ScoreUi.LivePenalty(scoreOverview)
                    !hasScore -> ScoreUi.LiveNoScore(scoreOverview)
                    else -> ScoreUi.LiveScore(scoreOverview)
                }
            }

            MatchStatusEnum.IS_FINISHED.value -> {
                val scoreOverview = "${match.htScore} - ${match.atScore}"

                return when(match.matchCancelStatus){
                    MatchCancelState.ABANDONED -> ScoreUi.Abandoned(scoreOverview)
                    MatchCancelState.SUSPENDED -> ScoreUi.LiveSuspended(scoreOverview)
                    MatchCancelState.POSTPONED, MatchCancelState.CANCELLED -> ScoreUi.PostponedOrCancelled("-")
                    else -> ScoreUi.Post(scoreOverview)
                }
            }

            else -> return ScoreUi.Post("${match.htScore} - ${match.atScore}")
        }
    }

    /**
     * Checks run in order. No-score live and postponed or cancelled displays never link. An
     * upcoming match with an announced lineup gets build-up and lineup links. Live, suspended,
     * finished and abandoned scores link to key events, and an upcoming match without a lineup
     * falls through to no link.
     */
    private fun getMatchLink(match: Match, score: ScoreUi) =
        when {
            score is ScoreUi.LiveNoScore || score is ScoreUi.PostponedOrCancelled -> MatchLink.NoLink
            match.lineupAnnounced == 1 && match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> MatchLink.MatchBuildUpAndLineUp
            score is ScoreUi.LivePenalty || score is ScoreUi.LiveScore || score is ScoreUi.LiveSuspended || score is ScoreUi.Post -> MatchLink.KeyEvent
            score is ScoreUi.Abandoned -> MatchLink.KeyEvent
            else -> MatchLink.NoLink
        }


    /**
     * The round title uses the translation key "rd" followed by the fixture's round id, for
     * example "rd4". When either gameday id is null, every fixture gets an empty item list and the
     * live-score memory is left untouched.
     */
    fun mapToMatchUiModel(
        fixtures: List<Fixture>,
        unlimitedGameday: Int?,
        firstGameDayId: Int?
    ): List<FixtureUiModel> {
        val rdList = mutableListOf<FixtureUiModel>()
        fixtures.forEach { fixture ->
            val matchDay = store.getTranslation("rd${fixture.mdId}")
            if(unlimitedGameday != null && firstGameDayId!=null)
                rdList.add(FixtureUiModel(matchDay, fixture.mdId?: 1, mapToMatchItemUiModel(fixture, unlimitedGameday, firstGameDayId)))
            else
                rdList.add(FixtureUiModel(matchDay, fixture.mdId?: 1,listOf()))
        }
        return rdList
    }


}
