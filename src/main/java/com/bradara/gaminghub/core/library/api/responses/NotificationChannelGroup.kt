package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A group of the user's hub notification settings: its own channels and its games' channels. */
@JsonClass(generateAdapter = true)
data class NotificationChannelGroup(
    @Json(name = "channels") val channels: List<NotificationChannel> = emptyList(),
    @Json(name = "games") val games: List<NotificationChannelSubGroup> = emptyList(),
)
