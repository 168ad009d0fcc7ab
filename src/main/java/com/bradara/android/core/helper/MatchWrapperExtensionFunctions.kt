/*
 * Flags derived from a MatchWrapper's scorer list. isLastEventDecisive needs a live or in-play
 * match, a first scorer entry at or after the current minute, and a scorer count equal to the
 * summed score.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl

/**
 * The cast to PlayerEventDataModelImpl? throws a ClassCastException for any other entry type. An
 * empty list gives false.
 */
fun MatchWrapper.isFirstEventOwnGoal(): Boolean =
    (scorerList.firstOrNull() as PlayerEventDataModelImpl?)?.subType == EventSubTypeModel.OWN_GOAL

fun MatchWrapper.doScoresMatchEvents(): Boolean {
    // A missing score counts as 0, so a 2-1 match needs exactly three scorer entries.
    val homeTeamScoreTotal = homeTeamScore?.score ?: 0
    val awayTeamScoreTotal = awayTeamScore?.score ?: 0
    val scoreTotal = homeTeamScoreTotal + awayTeamScoreTotal

    return scoreTotal == scorerList.size
}

fun MatchWrapper.isLastEventDecisive(): Boolean {
    // && binds tighter than ||, so an own-goal first entry passes even while upcoming.
    if (!((MatchStates.isBallInPlay(this) || MatchStates.isLive(this)) && (scorerList.isNotEmpty() && !isUpcoming() || isFirstEventOwnGoal()))) {
        return false
    }
    val firstEvent = scorerList.firstOrNull() as PlayerEventDataModelImpl?
    val reachedCurrentMinute = if (firstEvent != null) {
        // The live score minute is used when live data exists, otherwise the match minute
        val liveScore = liveScore
        val currentMinute = if (liveScore != null) liveScore.minute else match.minute
        val eventMinute = firstEvent.minute
        // Example: current 67 and first event at 67 gives true, and 65 gives false.
        currentMinute != null && eventMinute != null && eventMinute >= currentMinute
    } else {
        false
    }
    return reachedCurrentMinute && doScoresMatchEvents()
}
