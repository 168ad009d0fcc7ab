package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The answer of hub calls that only report whether they worked. */
@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "success") val success: Boolean,
)
