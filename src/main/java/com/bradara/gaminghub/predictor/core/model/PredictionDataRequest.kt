package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One prediction sent to the backend: the prediction type and the predicted values.
 */
@JsonClass(generateAdapter = true)
data class PredictionDataRequest(
    @Json(name = "type") val type: String,
    @Json(name = "prediction") val prediction: PredictedData
)

/**
 * The body of a predict request: the endpoint takes a list of predictions.
 */
@JsonClass(generateAdapter = true)
data class PredictionDataRequestStruct(
    @Json(name = "predictions") val predictions: List<PredictionDataRequest>
)
