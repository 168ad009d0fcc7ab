package com.bradara.gaminghub.core.library.model

/** Whether the host lets the game notify at all, and the game's channels. */
data class NotificationsData(
    val isEnabled: Boolean,
    val channels: List<NotificationChannel>,
)
