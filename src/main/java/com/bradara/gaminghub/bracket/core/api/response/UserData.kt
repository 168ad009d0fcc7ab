/*
 * Wraps a User under the JSON key "user", the envelope UserDataJsonAdapter unwraps.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(@Json(name = "user") val user: User)
