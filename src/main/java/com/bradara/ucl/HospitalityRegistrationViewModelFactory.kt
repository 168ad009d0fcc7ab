/*
 * Creates HospitalityRegistrationViewModel instances from a settings launcher, an event flow and a
 * competition type supplied by the caller. It adds repositories, helpers and a notification
 * permission view model taken from the Hilt components behind a SwitchingProvider. Singleton
 * dependencies are fetched with get() and cast to the constructor's parameter types, while the
 * match repository chain is assembled inside create.
 */
package com.bradara.ucl

import androidx.activity.result.ActivityResultLauncher
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTrackingHelper
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.flow.StateFlow

internal class HospitalityRegistrationViewModelFactory(
    val provider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : HospitalityRegistrationViewModel.Factory {
    /**
     * The three runtime arguments are forwarded unchanged, and the star-projected types mean the
     * factory puts no constraint on the launcher's input type or the flow's element type.
     */
    override fun create(
        settingsLauncher: ActivityResultLauncher<*>,
        eventFlow: StateFlow<*>,
        competitionType: String
    ): HospitalityRegistrationViewModel = HospitalityRegistrationViewModel(
        settingsLauncher = settingsLauncher,
        eventFlow = eventFlow,
        competitionType = competitionType,
        notificationPermissionViewModel = DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.createNotificationPermissionViewModel(provider.fragmentCImpl),
        repository = provider.singletonCImpl.feedRefreshProvider.get() as HospitalityRepository,
        eidosRepository = provider.singletonCImpl.eidosRepositoryProvider.get() as EidosRepository,
        matchRepository = MatchRepository(dataSource = MatchRemoteDataSource(matchApi = provider.singletonCImpl.matchApiProvider.get() as IMatchApi)),
        competitionGetterHelper = provider.singletonCImpl.competitionGetterHelperProvider.get() as CompetitionGetterHelper,
        uefaUiResourcesProvider = provider.singletonCImpl.uefaUiResourcesProvider.get() as UefaUiResourcesProvider<CoreUiResources>,
        appName = provider.singletonCImpl.appNameProvider.get() as IAppName,
        hospitalityTrackingHelper = provider.singletonCImpl.matchPollingProvider.get() as HospitalityTrackingHelper
    )
}
