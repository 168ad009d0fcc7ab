package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A notification channel of the user's hub settings; appId is the id the host's tracking uses. */
@JsonClass(generateAdapter = true)
data class NotificationChannel(
    @Json(name = "app_id") val appId: String,
    @Json(name = "state") val state: Boolean,
)
