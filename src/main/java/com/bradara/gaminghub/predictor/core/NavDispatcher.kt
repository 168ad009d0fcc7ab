/*
 * Navigation contract in which every member defaults to doing nothing or returning null, so
 * implementers override only what they need.
 */
package com.bradara.gaminghub.predictor.core

interface NavDispatcher {
    fun currentRoute(): String? = null
    fun navigate(
        screen: String,
        replace: Boolean = false,
        resetToTop: Boolean = false,
        resetToRoute: Boolean = false
    ) {}

    fun popBackStack() {}
}
