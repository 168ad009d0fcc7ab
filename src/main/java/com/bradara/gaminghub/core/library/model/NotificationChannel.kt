package com.bradara.gaminghub.core.library.model

/** A push channel of a game as the host offers it, and whether the user has it on. */
data class NotificationChannel(
    val id: String,
    val title: String,
    val isEnabled: Boolean,
)
