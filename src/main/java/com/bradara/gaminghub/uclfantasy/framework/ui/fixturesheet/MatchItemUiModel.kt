package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi

/** One row of a match list: a match, a date header, or a transfer or substitution window. */
sealed class MatchItemUiModel {

    /**
     * A match with what its row shows: the status line, the score, where a tap leads and the
     * aggregate or penalty line. [shouldHighlight] holds true once when the score just changed.
     */
    data class MatchItem(
        val matchDay: Int,
        val match: Match,
        val shouldHighlight: Event<Boolean>,
        val matchStatus: MatchStatus?,
        val matchBuildUpLink: String,
        val matchLineUpLink: String,
        val scoreUI: ScoreUi,
        val matchLink: MatchLink,
        val aggregatePenaltyScoreStrip: String?
    ) : MatchItemUiModel() {
        /** A goal was just scored in this match (handed out once). */
        val goalEvent: Event<Boolean> = shouldHighlight
        val scoreUi: ScoreUi = scoreUI
        val aggregateScore: String? = aggregatePenaltyScoreStrip
        val mdId: Int = matchDay
    }

    /** The date header above a day's matches. */
    data class MatchDateItem(val dateTimeString: String) : MatchItemUiModel()

    /** The substitution window before a game day's matches, and when it closes. */
    data class SubstitutionWindowItem(val title: String, val deadlineDateTime: String) : MatchItemUiModel()

    /** The transfer window before a game day's matches, and when it closes. */
    data class TransferWindowItem(val title: String, val deadlineDateTime: String) : MatchItemUiModel()
}
