/*
 * Gives each destination one read-only route string.
 */
package com.bradara.feature.core.navigation

interface NavigationDestination {
    val route: String
}
