/*
 * Holds a scores payload: a required list of score groups plus an optional last-updated number,
 * leaderboard and score rules, none of which has a default value.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.Rule
import com.bradara.gaminghub.predictor.core.model.ScoresGroup
import com.bradara.gaminghub.predictor.core.model.ScoresLeaderboard

@JsonClass(generateAdapter = true)
public data class ScoresData(
    @Json(name = "items")
    val items: List<ScoresGroup>,
    @Json(name = "last_updated")
    val lastUpdated: Int?,
    @Json(name = "leaderboard")
    val leaderboard: ScoresLeaderboard?,
    @Json(name = "score_rules")
    val scoreRules: List<Rule>?
)
