package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

/** What the match detail header shows in place of the score, by the match's state. */
sealed class ScoreStrip {
    data class UpComing(val time: String) : ScoreStrip()
    data class Live(val scoreStrip: String) : ScoreStrip()
    data class LiveNoScore(val text: String) : ScoreStrip()
    data class LivePenalty(val scoreStrip: String) : ScoreStrip()
    object Goal : ScoreStrip()
    data class Suspended(val scoreStrip: String) : ScoreStrip()
    data class Post(val scoreStrip: String) : ScoreStrip()
    data class Abandoned(val scoreStrip: String) : ScoreStrip()
    object Cancelled : ScoreStrip()
    object Postponed : ScoreStrip()
}
