package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The channels of one game inside a group. */
@JsonClass(generateAdapter = true)
data class NotificationChannelSubGroup(
    @Json(name = "channels") val channels: List<NotificationChannel> = emptyList(),
)
