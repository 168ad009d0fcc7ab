package com.bradara.android.core.api.competition.model

import com.bradara.android.core.api.match.model.Coach
import com.squareup.moshi.JsonClass

/**
 * A team's squad for one season: its coaches and its players grouped by field position.
 */
@JsonClass(generateAdapter = true)
data class TeamSquad(
    val coaches: List<Coach>,
    val fieldPositionGroups: List<FieldPositionGroup>
)
