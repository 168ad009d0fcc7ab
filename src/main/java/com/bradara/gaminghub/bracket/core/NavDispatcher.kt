/*
 * Navigation contract whose methods all default to no-ops or null, so implementers override
 * selectively.
 */
package com.bradara.gaminghub.bracket.core

interface NavDispatcher {
    fun navigate(
        screen: String,
        replace: Boolean = false,
        resetToTop: Boolean = false,
        resetToRoute: Boolean = false,
    ) {
    }

    fun popBackStack() {}

    fun currentRoute(): String? = null
}
