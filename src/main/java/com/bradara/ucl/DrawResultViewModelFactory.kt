/*
 * Assembles a DrawResultViewModel from four caller values (competition id, draw id, an activity
 * result launcher and a StateFlow) plus injected dependencies. Most services come from singleton
 * providers. User preferences are instead derived from the shared Preferences through
 * DrawModule.providesUserPreferences. The notification permission view model is obtained from the
 * fragment component rather than the singleton one. Nothing is kept between calls, so each call
 * wires a fresh set of lookups.
 */
package com.bradara.ucl

import androidx.activity.result.ActivityResultLauncher
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.hiltmodules.DrawModule
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class DrawResultViewModelFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    DrawResultViewModel.Factory {
    override fun createDrawResultViewModel(
        competitionId: String,
        drawId: String,
        launcher: ActivityResultLauncher<*>,
        justClosedParam: StateFlow<*>,
    ): DrawResultViewModel {
        // This reads provider.singletonCImpl directly, before the same property is stored in a
        // local on the next line, so both lookups go through one component.
        val drawPollingService: DrawPollingService = provider.singletonCImpl.drawPollingServiceProvider.get()
        val singletonCImpl = provider.singletonCImpl
        val rsRepository: RSRepository = singletonCImpl.rsRepositoryProvider.get()
        val competitionGetterHelper: CompetitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get()
        val preferences: Preferences = singletonCImpl.preferencesProvider.get()
        // Preferences is not handed to the view model as is; only the value that
        // DrawModule.providesUserPreferences derives from it is passed on.
        val userPreferences = DrawModule.providesUserPreferences(preferences)
        val competitionStructureRepository: CompetitionStructureRepository =
            singletonCImpl.competitionStructureRepositoryProvider.get()
        // This dependency is built against provider.fragmentCImpl, unlike the singleton-sourced
        // services around it.
        val notificationPermissionViewModel: NotificationPermissionViewModel =
            FragmentCImpl.notificationPermissionViewModel(provider.fragmentCImpl)
        val navigator: Navigator = singletonCImpl.navigatorProvider.get()
        val coroutineScope: CoroutineScope = singletonCImpl.coroutineScopeProvider.get()
        // launcher and justClosedParam are star-projected in this signature, so the factory passes
        // them through unchanged without relying on their element types.
        return DrawResultViewModel(
            competitionId,
            drawId,
            launcher,
            justClosedParam,
            drawPollingService,
            rsRepository,
            competitionGetterHelper,
            userPreferences,
            competitionStructureRepository,
            notificationPermissionViewModel,
            navigator,
            coroutineScope,
        )
    }
}
