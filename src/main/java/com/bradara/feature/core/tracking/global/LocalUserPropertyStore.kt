package com.bradara.feature.core.tracking.global

/**
 * The user properties last sent to analytics, by key, kept in memory for the app's own use.
 */
object LocalUserPropertyStore {
    val properties: MutableMap<String, String?> = mutableMapOf()
}
