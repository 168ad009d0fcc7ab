/*
 * Holds a poll's attributes, where "data-poll-id" may be null or absent.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollContentItemAttributes(
    @Json(name = "data-poll-id")
    val pollId: String?
)
