/*
 * Creates EventCompanionOnboardingViewModel instances from a competition id and two display flags
 * passed to create, plus dependencies taken from the Hilt components that a SwitchingProvider
 * exposes. Most dependencies come from singletonCImpl providers through get(), and each is cast to
 * the exact type the view model constructor expects. The notification permission view model is
 * built from fragmentCImpl instead. The factory keeps no state of its own beyond the provider, so
 * every create call yields a separate view model wired to whatever those providers return at that
 * moment.
 */
package com.bradara.ucl

import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.api.settings.EcSettingsRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.fanpass.preview.flow.AutologinWebviewOnLogIn
import com.bradara.feature.fanpass.preview.flow.UpdateFanPassScreen
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingViewModel
import dagger.internal.Preconditions

/**
 * Implements the view model's own Factory interface so callers can pass runtime values that the
 * injection graph cannot supply.
 */
internal class EventCompanionOnboardingViewModelFactory(
    val provider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : EventCompanionOnboardingViewModel.Factory {
    /**
     * competitionId, showIntro and showSettings are forwarded unchanged, with no validation here,
     * so an empty id reaches the view model as it is.
     */
    override fun create(
        competitionId: String,
        showIntro: Boolean,
        showSettings: Boolean
    ): EventCompanionOnboardingViewModel {
        // The context is read from the singleton component and passed to Preconditions.c before
        // construction, so that call runs ahead of every provider lookup below.
        val context = provider.singletonCImpl.applicationContextModule.a
        Preconditions.c(context)
        // Each get() below runs in argument order when this constructor call is evaluated.
        // EventCompanionMapper is built anew on each call. rsRepositoryFactory.get() is called
        // twice, once for the mapper and once for the view model, so whether both receive the same
        // RSRepository depends on that provider's scoping.
        return EventCompanionOnboardingViewModel(
            context = context,
            competitionId = competitionId,
            showIntro = showIntro,
            showSettings = showSettings,
            spectatorAnalyticsHelper = provider.singletonCImpl.trackingConfigProvider.get() as SpectatorAnalyticsHelper,
            ticketsAndBenefitsRepository = provider.singletonCImpl.ticketsAndBenefitsRepositoryProvider.get() as TicketsAndBenefitsRepository,
            competitionSwitcher = provider.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
            eventCompanionActiveCityService = provider.singletonCImpl.eventCompanionActiveCityProvider.get() as EventCompanionActiveCityService,
            languageService = provider.singletonCImpl.ecLanguageServiceProvider.get() as ECLanguageService,
            preferences = provider.singletonCImpl.preferencesProvider.get() as Preferences,
            navigator = provider.singletonCImpl.navigatorProvider.get() as Navigator,
            notificationPermissionViewModel = DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.createNotificationPermissionViewModel(provider.fragmentCImpl),
            competitionGetterHelper = provider.singletonCImpl.competitionGetterHelperProvider.get() as CompetitionGetterHelper,
            autoLoginTicketingBrowserOpener = provider.singletonCImpl.autoLoginTicketingBrowserOpenerProvider.get() as AutoLoginTicketingBrowserOpener,
            updateFanPassScreen = provider.singletonCImpl.fixtureCacheProvider.get() as UpdateFanPassScreen,
            autologinWebviewOnLogIn = provider.singletonCImpl.autologinWebviewOnLogInProvider.get() as AutologinWebviewOnLogIn,
            eventCompanionMapper = EventCompanionMapper(rsRepository = provider.singletonCImpl.rsRepositoryFactory.get() as RSRepository),
            rsRepository = provider.singletonCImpl.rsRepositoryFactory.get() as RSRepository,
            ecSettingsRepository = provider.singletonCImpl.constraintsCacheProvider.get() as EcSettingsRepository,
            competitionStructureRepository = provider.singletonCImpl.competitionStructureRepositoryProvider.get() as CompetitionStructureRepository
        )
    }
}
