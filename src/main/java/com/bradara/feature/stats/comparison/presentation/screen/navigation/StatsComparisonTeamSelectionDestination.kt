/*
 * Names the comparison's team selection screen with a plain route and a route template that
 * declares one query argument.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation

import com.bradara.feature.core.navigation.NavigationDestination

class StatsComparisonTeamSelectionDestination : NavigationDestination {

    companion object {
        private const val SELECTION_PARAM = "teamSelectionParam"
        /**
         * The template shares the base of route, so a filled-in route reads
         * TeamSelection?teamSelectionParam=<value>.
         */
        val routeTemplate = "TeamSelection?$SELECTION_PARAM={$SELECTION_PARAM}"
    }

    override val route = "TeamSelection"
}
