package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonClass

/**
 * The other match of a tie (the other leg of a two-legged tie), as a match carries it.
 */
@JsonClass(generateAdapter = true)
data class RelatedMatch(
    val id: String,
    val type: MatchType,
    val status: MatchStatus?,
    val score: ScoreWrapper?,
    val winner: WinnerWrapper?,
)
