/*
 * A list of nullable payloads plus an optional quiz identifier, both defaulting to null.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Items<T:Any>(@Json(name = "items") val items: List<T?>? = null,
                        @Json(name = "quiz_uuid") val quizUuid: String? = null)
