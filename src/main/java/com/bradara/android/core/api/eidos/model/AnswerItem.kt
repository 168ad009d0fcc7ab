/*
 * An answer entry read from the JSON keys "_html" and "_attributes", both required and non-null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerItem(
    @Json(name = "_html") val html: String,
    @Json(name = "_attributes") val attributes: AnswerItemAttributes
)
