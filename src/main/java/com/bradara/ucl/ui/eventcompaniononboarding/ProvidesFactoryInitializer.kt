/*
 * Builds the onboarding view model through factory.create from the stored language, tickets and
 * login values. The CreationExtras passed in are ignored.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewmodel.CreationExtras

class ProvidesFactoryInitializer(
    private val factory: EventCompanionOnboardingViewModel.Factory,
    private val language: String,
    private val withTickets: Boolean,
    private val loggedIn: Boolean,
) : (CreationExtras) -> EventCompanionOnboardingViewModel {
    override fun invoke(extras: CreationExtras) =
        factory.create(language, withTickets, loggedIn)
}
