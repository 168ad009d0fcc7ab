package com.bradara.feature.permissions.preferences

/**
 * Gives the name of the app as the notification permission texts show it.
 */
interface IAppName {
    fun get(): String
}
