/*
 * Pairs a prediction type and its popular picks with an optional full prediction.
 */
package com.bradara.gaminghub.predictor.core.model

data class PredictionStruct(
    val type: PredictionTypeWithData,
    val prediction: PredictionDataFull?
)
