/*
 * Declares a provider returning debug navigation items as an untyped list.
 */
package com.bradara.feature.menu

interface DebugNavigationItemProvider {
    fun getDebugItems(): ArrayList<*>
}
