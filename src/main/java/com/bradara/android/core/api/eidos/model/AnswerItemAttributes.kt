/*
 * Holds the answer id mapped from the required JSON key "data-answer-id".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerItemAttributes(
    @Json(name = "data-answer-id") val answerId: String
)
