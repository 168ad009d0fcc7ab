/*
 * A content item of type ANSWERS whose answer list comes from the JSON key "_json".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswersContentItem(
    @Json(name = "_json") val answers: List<AnswerItem>
) : ContentItem(Type.ANSWERS)
