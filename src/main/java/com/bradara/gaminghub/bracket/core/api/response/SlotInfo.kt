package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.bracket.core.model.AggregatedWinner
import com.bradara.gaminghub.bracket.core.model.SlotInfo as SlotInfoItem

/**
 * The games of one slot: the aggregated winner of the tie and each game with its data.
 */
@JsonClass(generateAdapter = true)
internal data class SlotInfo(
    @Json(name = "aggregated_winner")
    val aggregatedWinner: AggregatedWinner,
    @Json(name = "items")
    val items: List<SlotInfoItem>
)
