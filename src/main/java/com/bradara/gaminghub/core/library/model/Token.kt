package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The hub's OAuth token. expiresIn is its lifetime in seconds from receivedAt (epoch ms, kept
 * when the token is stored); it counts as expired a margin before that: 60 s for lifetimes up to
 * an hour, 30 min for longer ones.
 */
@JsonClass(generateAdapter = true)
data class Token(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "received_at") val receivedAt: Long = System.currentTimeMillis(),
) {
    val isExpired: Boolean
        get() {
            val margin = if (expiresIn <= 60 * 60) 60 else 30 * 60
            return System.currentTimeMillis() >= receivedAt + (expiresIn - margin) * 1000
        }

    val authHeader: String
        get() = "$tokenType $accessToken"
}
