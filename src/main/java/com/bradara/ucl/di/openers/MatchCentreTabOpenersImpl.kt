/*
 * Three match centre openers turn navigation argument objects into core fragments through their
 * generated builders. The info and statistics openers only build, so whoever hosts the match
 * centre tabs places the fragment. The line-up opener can also push its fragment through the
 * navigator. Both of its paths set the same line-up status on the builder.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.ui.matchdetail.MatchInfoFragment
import com.bradara.android.core.ui.matchdetail.MatchInfoFragmentBuilder
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentArgs
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentBuilder
import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragment
import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragmentBuilder
import com.bradara.feature.core.navigation.MatchInfoFragmentArgs
import com.bradara.feature.core.navigation.MatchInfoOpener
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The info tab of the match centre.
 */
@Singleton
class MatchInfoOpenerImpl @Inject constructor() : MatchInfoOpener {
    /**
     * Builds a fresh fragment on each call; nothing is cached, so every tab host gets its own
     * instance.
     */
    override fun createMatchInfoFragment(args: MatchInfoFragmentArgs): MatchInfoFragment =
        MatchInfoFragmentBuilder(args).build()
}

/**
 * The line-ups of a match, as a tab of the match centre or as a screen of its own.
 */
@Singleton
class MatchLineUpOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : MatchLineUpOpener {

    override fun openMatchLineUp(args: MatchLineUpFragmentArgs, status: LineupStatusModel) {
        // Opening as a screen reuses the tab builder, so the standalone line-up screen and the tab
        // show the same status.
        navigator.navigateToFragment(createMatchLineUpFragment(args, status))
    }

    /**
     * The status is applied on the builder before build, so it travels in the fragment's arguments
     * together with the line-up args.
     */
    override fun createMatchLineUpFragment(args: MatchLineUpFragmentArgs, status: LineupStatusModel): MatchLineUpFragment =
        MatchLineUpFragmentBuilder(args).lineupStatus(status).build()
}

/**
 * The statistics tab of the match centre.
 */
@Singleton
class MatchStatisticsOpenerImpl @Inject constructor() : MatchStatisticsOpener {
    /**
     * Builds a fresh statistics fragment from the args on each call, with no navigation.
     */
    override fun createMatchStatisticsFragment(args: MatchStatisticsFragmentArgs): MatchStatisticsFragment =
        MatchStatisticsFragmentBuilder(args).build()
}
