/*
 * Carries the votes being submitted, with optional user identifiers, as a JSON body.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Submit(
        @Json(name = "votes") val votes: List<Vote>,
        @Json(name = "user_uuid") val userUuid: String?,
        @Json(name = "username") val username: String?
)
