package com.bradara.gaminghub.bracket.core

/**
 * Every member has a no-op default, so implementers override only what they use.
 */
interface NavDispatcher {
    fun navigate(
        screen: String,
        launchSingleTop: Boolean = false,
        restoreState: Boolean = false,
        saveState: Boolean = false,
    ) {
    }

    fun popBackStack() {}

    fun currentRoute(): String? = null
}
