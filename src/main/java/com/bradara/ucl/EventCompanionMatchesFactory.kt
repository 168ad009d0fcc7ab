/*
 * Builds an EventCompanionMatchesViewModel for a city and full ticket code. It mixes singleton
 * services with the CompetitionTheme.Factory held by the activity component, which is reachable
 * through the same SwitchingProvider.
 */
package com.bradara.ucl

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesViewModel

class EventCompanionMatchesFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    EventCompanionMatchesViewModel.Factory {
    override fun createEventCompanionMatchesViewModel(
        cityId: EventCompanionCity,
        ticketCodeFull: String,
    ): EventCompanionMatchesViewModel {
        val singletonCImpl = provider.singletonCImpl
        // ticketCodeFull again precedes cityId, and the match repository comes from the
        // matchRepository() component method instead of a provider field.
        return EventCompanionMatchesViewModel(
            ticketCodeFull,
            cityId,
            singletonCImpl.matchRepository(),
            provider.activityCImpl.competitionThemeFactoryProvider.get(),
            singletonCImpl.ecLanguageServiceProvider.get(),
            singletonCImpl.rsRepositoryProvider.get(),
        )
    }
}
