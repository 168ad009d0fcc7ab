/*
 * Loads a PredictionType together with the popular predictions whose typeKey equals its id.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PredictionTypeWithData(

    @Embedded
    val type: PredictionType,

    @Relation(
        parentColumn = "id",
        entityColumn = "typeKey"
    )
    val mostPopularPredictions: List<MostPopularPrediction> = emptyList()

) {
    /**
     * True only for a type spelled PLAYER_OF_THE_MATCH in any case, such as player_of_the_match;
     * other strings match no variant and give false.
     */
    val isPotM: Boolean
        get() {
            // case-insensitive lookup of the variant by its name
            val variant = PredictionType.Variant.values().firstOrNull { it.name.equals(type.type, ignoreCase = true) }
            return variant == PredictionType.Variant.PLAYER_OF_THE_MATCH
        }
}
