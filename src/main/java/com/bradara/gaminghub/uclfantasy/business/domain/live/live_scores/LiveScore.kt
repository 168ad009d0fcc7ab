/*
 * Immutable value holding minute counters, minute text, point and stat lists, an optional phase,
 * score lines and an integer status.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

data class LiveScore(
    val injuryMinute: Int,
    val liveMinute: Int,
    val mID: Int,
    val matchMinute: Int,
    val minuteString: String,
    val pPoints: List<PPoint>,
    val pStats: List<PStat>,
    val phase: String?,
    val scoreLine: List<ScoreLine>,
    val status: Int
)
