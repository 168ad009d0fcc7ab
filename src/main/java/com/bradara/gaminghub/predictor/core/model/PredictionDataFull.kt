package com.bradara.gaminghub.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PredictionDataFull(
    @Embedded val data: PredictionData,
    @Relation(parentColumn = "teamId", entityColumn = "id") val team: Team?,
    @Relation(parentColumn = "playerId", entityColumn = "id") val player: Player?,
) {
    /**
     * The team name wins over the player's short name; null if neither is set.
     */
    val label: String? get() = team?.name ?: player?.shortName

    /**
     * An unrecognised type gives a null variant and so false.
     */
    val isPotM: Boolean
        get() {
            // Resolve the variant by name, ignoring case
            val variant = PredictionType.Variant.values().firstOrNull { it.name.equals(data.type, ignoreCase = true) }
            return variant in arrayOf(PredictionType.Variant.PLAYER_OF_THE_MATCH)
        }
}

/**
 * The answer a secondary prediction holds: the chosen team's or player's id, DRAW when it was
 * answered with neither, EMPTY while there is no answer.
 */
val PredictionDataFull?.value: Int
    get() = if (this == null) PredictionData.DataValue.EMPTY.value
    else data.prediction.teamId ?: data.prediction.playerId ?: PredictionData.DataValue.DRAW.value
