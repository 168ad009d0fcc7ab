/*
 * Serializable news and ticket notification switches, both on by default.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

@Serializable
data class GeneralNotifications(
    val news: Boolean = true,
    val tickets: Boolean = true
)
