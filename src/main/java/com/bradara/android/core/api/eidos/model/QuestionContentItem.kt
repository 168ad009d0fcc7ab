/*
 * A question content item whose HTML text is read from the JSON key _html.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionContentItem(
    @Json(name = "_html")
    val html: String
) : ContentItem(type = Type.QUESTION)
