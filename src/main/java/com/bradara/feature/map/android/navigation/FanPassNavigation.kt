/*
 * Interface with one method that takes a URL string to open.
 */
package com.bradara.feature.map.android.navigation

interface FanPassNavigation {
    fun openFanPassUrl(url: String)
}
