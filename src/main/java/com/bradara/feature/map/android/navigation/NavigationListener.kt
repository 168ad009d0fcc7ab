package com.bradara.feature.map.android.navigation

/**
 * Marks the map screen that the map feature's navigation moves between places on. Declares no
 * members: nothing calls one through this type.
 */
interface NavigationListener {
}
