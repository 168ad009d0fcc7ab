/*
 * Holds one league membership from JSON: an owner flag and an optional member id.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueUser(
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "member_id") val memberId: Int?
)
