/*
 * Creates an EventCompanionGuidesViewModel for an event companion city and a full ticket code.
 * Unlike its other dependencies, the EventCompanionRepository is constructed here from the
 * application context and an EidosRepository, both read through the fragment component's link to
 * the singleton graph. As a result, each view model gets its own repository object. All remaining
 * services come straight from provider.singletonCImpl providers.
 */
package com.bradara.ucl

import android.content.Context
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.rest.repository.EventCompanionRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesViewModel
import dagger.internal.Preconditions

class EventCompanionGuidesFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    EventCompanionGuidesViewModel.Factory {
    override fun createEventCompanionGuidesViewModel(
        cityId: EventCompanionCity,
        ticketCodeFull: String,
    ): EventCompanionGuidesViewModel {
        // The singleton graph is reached here through fragmentCImpl and again below through
        // provider.singletonCImpl; the context and EidosRepository read from it feed only the
        // repository built a few lines down.
        val fragmentSingletonCImpl = provider.fragmentCImpl.singletonCImpl
        val context: Context = fragmentSingletonCImpl.applicationContextModule.applicationContext
        Preconditions.c(context)
        val eidosRepository: EidosRepository = fragmentSingletonCImpl.eidosRepositoryProvider.get()
        // A new EventCompanionRepository is created on every call rather than fetched from a
        // provider.
        val eventCompanionRepository = EventCompanionRepository(context, eidosRepository)
        val singletonCImpl = provider.singletonCImpl
        val environment: Environment = singletonCImpl.environmentProvider.get()
        val languageService: ECLanguageService = singletonCImpl.ecLanguageServiceProvider.get()
        val sponsorsService: SponsorsService = singletonCImpl.sponsorsServiceProvider.get()
        val competitionGetterHelper: CompetitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get()
        val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository =
            singletonCImpl.ticketsAndBenefitsRepositoryProvider.get()
        // ticketCodeFull is passed before cityId, the reverse of this method's own parameter
        // order, to match the view model constructor.
        return EventCompanionGuidesViewModel(
            ticketCodeFull,
            cityId,
            eventCompanionRepository,
            environment,
            languageService,
            sponsorsService,
            competitionGetterHelper,
            ticketsAndBenefitsRepository,
        )
    }
}
