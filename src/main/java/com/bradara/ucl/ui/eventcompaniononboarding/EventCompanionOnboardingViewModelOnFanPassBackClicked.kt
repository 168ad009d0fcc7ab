/*
 * Callback that takes a competition id and shows the fan pass back fragment for it. The fragment
 * is added to the back stack and shown with navigation hidden.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.ucl.ui.fanpass.FanPassBackComposeFragment
import com.bradara.ucl.ui.fanpass.FanPassBackComposeFragmentBuilder

internal class EventCompanionOnboardingViewModelOnFanPassBackClicked(private val viewModel: EventCompanionOnboardingViewModel) : Function1<String, Unit> {
    override fun invoke(compId: String) {
        val builder = FanPassBackComposeFragmentBuilder(
            compId
        )
        viewModel.navigator.showFragment(
            fragment = builder.build(),
            shouldAddToBackStack = true,
            shouldHideNavigation = true
        )
    }
}
