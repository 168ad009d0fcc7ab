package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.mapper

import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState

/** What a match row shows in the score's place. */
sealed class ScoreUi {
    /** A finished match's score. */
    data class Post(val scoreText: String) : ScoreUi()

    /** A running match's score. */
    data class LiveScore(val scoreText: String) : ScoreUi()

    /** A running match with no score yet ("Live"). */
    data class LiveNoScore(val liveText: String) : ScoreUi()

    /** A running match in its penalty shoot-out. */
    data class LivePenalty(val scoreText: String) : ScoreUi()

    /** A suspended match's score. */
    data class LiveSuspended(val scoreText: String) : ScoreUi()

    /** An abandoned match's score. */
    data class Abandoned(val scoreText: String) : ScoreUi()

    /** A postponed or cancelled match: a dash. */
    data class PostponedOrCancelled(val hyphenText: String) : ScoreUi()

    /** A match to come: its kick-off time. */
    data class Time(val time: String) : ScoreUi()
}

/** What a match row shows under the teams. */
sealed class MatchStatus {
    data class FullTime(val text: String) : MatchStatus()

    /** The minute (or phase) of a running match. */
    data class MatchMinute(val minute: String) : MatchStatus()

    /** The shoot-out score of a running match, e.g. "4-3p". */
    data class LivePenaltyScore(val penaltyScore: String) : MatchStatus()

    /** Why the match is not played as planned. */
    data class MatchCancelledStatus(val cancelledText: String, val matchCancelState: MatchCancelState?) : MatchStatus()
}

/** Where a tap on a match row leads. */
sealed class MatchLink {
    object NoLink : MatchLink()

    /** To the match's build-up and line-ups pages. */
    object MatchBuildUpAndLineUp : MatchLink()

    /** To the match's key events. */
    object KeyEvent : MatchLink()
}
