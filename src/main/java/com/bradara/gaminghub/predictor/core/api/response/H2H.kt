/*
 * Response pairing an H2HUser under "user" with another under "opponent_user"; both are required
 * and non-null.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.H2HUser

@JsonClass(generateAdapter = true)
data class H2H(
    @Json(name = "user") val user: H2HUser,
    @Json(name = "opponent_user") val opponentUser: H2HUser,
)
