package com.bradara.gaminghub.bracket.core.api.response

import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a prediction request: the predicted teams of each slot.
 */
@JsonClass(generateAdapter = true)
data class SlotPredictions(
    @Json(name = "slots_teams") val slotsTeams: List<SlotPrediction>
)
