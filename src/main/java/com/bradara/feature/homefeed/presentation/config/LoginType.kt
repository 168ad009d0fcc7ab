package com.bradara.feature.homefeed.presentation.config

/**
 * Which screen of the sign-in flow to open: log in to an existing account, or sign up.
 */
enum class LoginType {
    LOGIN,
    SIGNUP,
}
