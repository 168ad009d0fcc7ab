package com.bradara.gaminghub.core.library.api.responses

import com.bradara.gaminghub.core.library.model.Token
import com.bradara.gaminghub.core.library.model.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The answer of the hub's auth and profile calls: the user, and a new token where one is issued. */
@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "user") val user: User,
    @Json(name = "token") val token: Token? = null,
)
