/*
 * Opens the ticketing team detail screen. The builder is given the article params and the team,
 * and only the arguments of the fragment it builds are copied onto a new
 * TicketingTeamDetailComposeFragment. That fragment is then handed to the injected navigator's
 * navigateToFragment.
 */
package com.bradara.ucl.di

import javax.inject.Inject
import androidx.fragment.app.Fragment
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragmentBuilder
import javax.inject.Singleton

@Singleton
class TicketingTeamDetailsOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : TicketingTeamDetailsOpener {

    /**
     * Sets the arguments before handing the fragment to the navigator, so they are in place when
     * it is created.
     */
    override fun openTicketingTeamDetails(params: ArticleDetailParams, team: Team) {
        val builder = TicketingTeamDetailComposeFragmentBuilder(params, team)
        val fragment: Fragment = TicketingTeamDetailComposeFragment()
        // The builder's own built instance is discarded; only its argument bundle goes with the
        // fragment that is shown.
        fragment.arguments = builder.build().arguments
        navigator.navigateToFragment(fragment)
    }
}
