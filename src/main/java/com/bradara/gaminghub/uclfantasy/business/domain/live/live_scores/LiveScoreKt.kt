/*
 * Converts a Score into a LiveScore and a string into a PenaltyResult, both as extension functions
 * compiled under the JVM class name LiveScoreKt.
 */
@file:JvmName("LiveScoreKt")

package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score

/**
 * Only minuteString, phase, status and the score lines carry over; every minute counter and mID
 * become 0, and pPoints and pStats are left empty.
 */
fun Score.toLiveScore(): LiveScore {
    return LiveScore(
        injuryMinute = 0,
        liveMinute = 0,
        mID = 0,
        matchMinute = 0,
        minuteString = minuteString,
        pPoints = emptyList(),
        pStats = emptyList(),
        phase = phase,
        scoreLine = scoreLine.map {
            // Each ScoreLine's last argument is an empty list.
            ScoreLine(it.gS, it.isWinner, it.tId, it.tName, it.penalty, emptyList())
        },
        status = status
    )
}

fun String.toPenaltyResult(): PenaltyResult {
    // Matching is exact and case-sensitive against each constant's text, so any other string maps
    // to UNKNOWN.
    return when(this) {
        PenaltyResult.GOAL.text -> PenaltyResult.GOAL
        PenaltyResult.MISS.text -> PenaltyResult.MISS
        else -> PenaltyResult.UNKNOWN
    }
}
