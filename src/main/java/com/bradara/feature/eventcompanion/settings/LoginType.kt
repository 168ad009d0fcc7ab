package com.bradara.feature.eventcompanion.settings

/**
 * Which page the sign-in service opens: logging in to an existing account or signing up.
 */
enum class LoginType {
    LOGIN,
    SIGNUP,
}
