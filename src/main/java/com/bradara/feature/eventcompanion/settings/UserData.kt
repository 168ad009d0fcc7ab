/*
 * Holds a user's name and email address, either of which may be null.
 */
package com.bradara.feature.eventcompanion.settings

data class UserData (
    val name: String?,
    val emailAddress: String?,
)
