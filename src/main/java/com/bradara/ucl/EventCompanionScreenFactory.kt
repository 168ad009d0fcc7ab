/*
 * Creates the EventCompanionScreenViewModel behind the event companion hub. It combines five
 * caller values (tab, selected tab, eid, ticket code token and a ticket code flag) with the
 * application context and ten services from the singleton component. Every service is resolved
 * while the view model is being built, except RSRepository. That one is handed over as a dagger
 * Lazy, so it is only resolved when the view model first asks for it. The factory holds no state
 * between calls.
 */
package com.bradara.ucl

import android.content.Context
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionScreenViewModel
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

class EventCompanionScreenFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    EventCompanionScreenViewModel.Factory {
    override fun createEventCompanionScreenViewModel(
        tab: EventCompanionPage.ECTab,
        selectedTab: String,
        eid: String,
        ticketCodeToken: String,
        ticketCode: Boolean,
    ): EventCompanionScreenViewModel {
        val singletonCImpl = provider.singletonCImpl
        val context: Context = singletonCImpl.applicationContextModule.applicationContext
        Preconditions.c(context)
        val spectatorAnalyticsHelper: SpectatorAnalyticsHelper = singletonCImpl.spectatorAnalyticsHelperProvider.get()
        val activeCityService: EventCompanionActiveCityService =
            singletonCImpl.eventCompanionActiveCityServiceProvider.get()
        // MatchRepository comes from a component method rather than a provider's get().
        val matchRepository: MatchRepository = singletonCImpl.matchRepository()
        val eidosRepository: EidosRepository = singletonCImpl.eidosRepositoryProvider.get()
        val languageService: ECLanguageService = singletonCImpl.ecLanguageServiceProvider.get()
        val preferences: Preferences = singletonCImpl.preferencesProvider.get()
        val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository =
            singletonCImpl.ticketsAndBenefitsRepositoryProvider.get()
        // DoubleCheck.lazy wraps the provider so that RSRepository is fetched on the first get()
        // of the Lazy and the same instance is returned afterwards; building the view model alone
        // does not fetch it.
        val rsRepository: Lazy<RSRepository> = DoubleCheck.lazy(singletonCImpl.rsRepositoryProvider)
        val competitionGetterHelper: CompetitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get()
        val settingsOpener: EventCompanionSettingsOpener = singletonCImpl.eventCompanionSettingsOpenerProvider.get()
        // The positional order differs from the method parameters: selectedTab, eid and
        // ticketCodeToken come before tab, and ticketCode comes after it. Keep this in step with
        // the constructor, because several of these are Strings and a swap would still compile.
        return EventCompanionScreenViewModel(
            context,
            selectedTab,
            eid,
            ticketCodeToken,
            tab,
            ticketCode,
            spectatorAnalyticsHelper,
            activeCityService,
            matchRepository,
            eidosRepository,
            languageService,
            preferences,
            ticketsAndBenefitsRepository,
            rsRepository,
            competitionGetterHelper,
            settingsOpener,
        )
    }
}
