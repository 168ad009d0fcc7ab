/*
 * Opens the ticketing screen for a competition by building a new fragment and handing it to the
 * navigator.
 */
package com.bradara.ucl.di

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingComposeFragmentBuilder
import javax.inject.Singleton

@Singleton
class TicketingOpenerImpl @Inject constructor(private val navigator: Navigator) : TicketingOpener {
    override fun open(competitionId: String) {
        val fragment =
            TicketingComposeFragment().apply {
                // Only the arguments bundle of the builder's output is copied onto the new
                // fragment.
                arguments = TicketingComposeFragmentBuilder(competitionId).build().arguments
            }
        navigator.navigateToFragment(fragment)
    }
}
