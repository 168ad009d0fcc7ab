package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragment

/**
 * Makes the statistics tab of the match centre.
 */
interface MatchStatisticsOpener {
    fun createMatchStatisticsFragment(args: MatchStatisticsFragmentArgs): MatchStatisticsFragment
}
