/*
 * Builds the penalty-shootout and aggregate-score text and data that the match detail screen
 * shows, from a Match and an optional LiveScore. getLivePenalty turns live score lines into
 * per-team kick lists of equal length. getMatchStatusStrip hands off to a private builder that
 * picks one of four outputs: a translated penalty-win sentence, a live aggregate sum, a finished
 * aggregate sum or a first-leg line. The injected Store supplies translation templates, each with
 * a built-in fallback.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getAggScore
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getPenaltyScore
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyShoot
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchPenaltyHelper
@Inject constructor(private val store: Store) {
    // Returns null unless the phase is exactly "PENALTY", which includes a null score. Each team's
    // score line is found by matching tId to the match's home or away id. A team with no matching
    // line gets only placeholder kicks and a penalty score of 0.
    fun getLivePenalty(match: Match, score: LiveScore?): LivePenalties? {
        val homeScore = score?.scoreLine?.find { it.tId == match.htId }
        val awayScore = score?.scoreLine?.find { it.tId == match.atId }
        if (score?.phase != "PENALTY") return null
        // Always show at least five kicks per team, padding with unknown results
        val maxShoots =
            maxOf(
                maxOf(awayScore?.penaltyShoots.orEmpty().size, homeScore?.penaltyShoots.orEmpty().size),
                5
            )
        // showPenaltyScore becomes true once either team has at least one recorded kick.
        return LivePenalties(
            homeTeam = (0 until maxShoots).map {
                // Both lists have the same length, so a team with fewer kicks gets UNKNOWN
                // placeholders with empty player and team ids. With 7 home and 6 away kicks, both
                // lists hold 7 and the away list ends with a placeholder.
                homeScore?.penaltyShoots?.getOrNull(it)
                    ?: PenaltyShoot(playerId = "", teamId = "", penaltyResult = PenaltyResult.UNKNOWN)
            },
            awayTeam = (0 until maxShoots).map {
                awayScore?.penaltyShoots?.getOrNull(it)
                    ?: PenaltyShoot(playerId = "", teamId = "", penaltyResult = PenaltyResult.UNKNOWN)
            },
            hTeamPenaltyScore = homeScore?.penalty ?: 0,
            aTeamPenaltyScore = awayScore?.penalty ?: 0,
            showPenaltyScore = homeScore?.penaltyShoots?.isNotEmpty() == true || awayScore?.penaltyShoots?.isNotEmpty() == true
        )
    }

    // Gives an empty string when the builder returns null, which happens only when aggDescription
    // is null or empty.
    fun getMatchStatusStrip(match: Match, score: LiveScore?): String {
        return getAggregatePenaltyScoreStrip(match, score)
            ?: ""
    }

    private fun getAggregatePenaltyScoreStrip(match: Match, score: LiveScore?): String? {
        val aggDescription = match.aggDescription
        if (aggDescription.isNullOrEmpty()) return null
        // A colon in aggDescription selects a penalty-win sentence. Within that branch,
        // "aggregate" picks the template that also shows aggregate goals, "firstLeg" picks the
        // shorter one, and any other text yields an empty strip.
        return if (aggDescription.contains(":")) {
            val aggScore = match.getAggScore()
            val penaltyScore = match.getPenaltyScore()
            // Home is named winner only when its penalty count is strictly greater. A tie or a
            // missing penalty score falls to the away name, so 4-3 gives the home team and 3-3
            // gives the away team. A missing name becomes "-".
            val teamName =
                if ((penaltyScore?.h ?: 0) > (penaltyScore?.a ?: 0)) match.htName
                    ?: "-" else match.atName ?: "-"
            if (aggDescription.contains("aggregate")) {
                // The lambda is the fallback template. Each placeholder is then swapped by plain
                // string replacement, so an unrecognised placeholder in a translated template
                // stays in the text.
                store.getTranslation(key = "aggregate_score_win_on_penalty") {
                    "Agg: {aggHomeScore} - {aggAwayScore}. {winningTeamName} win on penalties ({homePScore} - {awayPScore})"
                }.replace("{aggHomeScore}", aggScore.h.toString())
                    .replace("{aggAwayScore}", aggScore.a.toString())
                    .replace(
                        "{winningTeamName}",
                        teamName
                    )
                    .replace(
                        "{homePScore}",
                        (penaltyScore?.h ?: 0).toString()
                    )
                    .replace(
                        "{awayPScore}",
                        (penaltyScore?.a ?: 0).toString()
                    )
            } else if (aggDescription.contains("firstLeg")) {
                store.getTranslation(key = "first_leg_score_win_on_penalty") {
                    "{winningTeamName} win on penalties ({homePScore} - {awayPScore})"
                }.replace("{winningTeamName}", teamName)
                    .replace(
                        "{homePScore}",
                        (penaltyScore?.h ?: 0).toString()
                    )
                    .replace(
                        "{awayPScore}",
                        (penaltyScore?.a ?: 0).toString()
                    )
            } else {
                ""
            }
        } else if (match.matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) {
            // For a locked match, the live goals gS from the score line are added to the stored
            // aggregate strings. Unparsable or missing values count as 0, so htAggScore "2" with
            // live gS 1 gives a home side of 3.
            val homeGs = score?.scoreLine?.find { it.tId == match.htId }
            val awayGs = score?.scoreLine?.find { it.tId == match.atId }
            val aggregate = store.getTranslation(key = "aggregate_score") { "Agg: " }
            aggregate + ((match.htAggScore?.toIntOrNull() ?: 0) + (homeGs?.gS ?: 0)) + " - " + ((match.atAggScore?.toIntOrNull() ?: 0) + (awayGs?.gS ?: 0))
        } else if (match.matchStatus == MatchStatusEnum.IS_FINISHED.value.toString()) {
            // For a finished match, the sum uses the match's own final scores instead of live
            // data, for example htAggScore "1" plus htScore "2" gives 3.
            val aggregate = store.getTranslation(key = "aggregate_score") { "Agg: " }
            aggregate + ((match.htAggScore?.toIntOrNull() ?: 0) + (match.htScore?.toIntOrNull() ?: 0)) + " - " + ((match.atAggScore?.toIntOrNull() ?: 0) + (match.atScore?.toIntOrNull() ?: 0))
        } else {
            // For any other status, the aggregate strings are joined as they are, without parsing
            // or adding.
            val firstLeg = store.getTranslation(key = "first_leg_score") { "1st leg: " }
            val joinToString = firstLeg + match.htAggScore + " - " + match.atAggScore
            joinToString
        }
    }

    // Uses only the match's penalty score, so h=5 and a=4 gives "(5 - 4p)". When there is no
    // penalty score, the result is empty.
    fun getPenaltyScoreStrip(match: Match): String {
        val penaltyScore = match.getPenaltyScore()
        return penaltyScore?.let { "(${it.h} - ${it.a}p)" } ?: ""
    }
}
