package com.bradara.gaminghub.predictor.core

/**
 * Every member has a no-op default, so implementers override only what they use.
 */
interface NavDispatcher {
    fun currentRoute(): String? = null
    fun navigate(
        screen: String,
        newTask: Boolean = false,
        singleTop: Boolean = false,
        restoreState: Boolean = false
    ) {}

    fun popBackStack() {}
}
