/*
 * Loads a Prediction with its per-type data rows linked by predictionId and splits them into the
 * fixture score and the rest.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PredictionWithData(
    @Embedded
    val prediction: Prediction,
    @Relation(
        parentColumn = "id",
        entityColumn = "predictionId"
    )
    val types: List<PredictionDataFull> = emptyList(),
) {
    /**
     * If several rows are fixture_score, only the first is returned, and the others are also
     * excluded from getSecondaryPredictions.
     */
    val mainPrediction get() =
        types.firstOrNull { it.data.type == "fixture_score" }

    val mainPredictionData get() = mainPrediction?.data?.prediction

    fun getSecondaryPredictions() =
        types.filter { it.data.type != "fixture_score" }
}
