/*
 * Opens the stats comparison screen. The arguments object goes through the generated builder into
 * a Bundle, which is set on a new StatsComparisonComposeFragment before the Navigator shows it.
 */
package com.bradara.ucl.helper.opener

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StatsComparisonOpener
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragmentBuilder

class StatsComparisonOpenerImpl(
    private val navigator: Navigator
) : StatsComparisonOpener {

    override fun openStatsComparison(statsComparisonArgs: StatsComparisonArgs) {
        val bundle = StatsComparisonComposeFragmentBuilder(statsComparisonArgs).build().requireArguments()
        val fragment = StatsComparisonComposeFragment().also { it.arguments = bundle }
        navigator.navigateToFragment(fragment)
    }
}
