/*
 * Contract that opens a season hub at a position in an untyped list.
 */
package com.bradara.feature.core.navigation

interface HistorySeasonHubSwapperOpener {
    fun openSeasonHub(
        position: Int,
        seasonHubArray: ArrayList<*>,
        seasonHubArrayLength: Int
    )
}
