/*
 * Holds the general and bonus rule lists read from general_rules and bonus_predictions_rules, both
 * required.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rules(
    @Json(name = "general_rules") val general: List<Rule>,
    @Json(name = "bonus_predictions_rules") val bonus: List<Rule>
)
