/*
 * Drives a hospitality registration flow: access-code entry, pass-type choice, host-team selection
 * and a notification-permission step. Each public action launches a coroutine in viewModelScope
 * and hands off to a suspend helper, so the work is cancelled when the ViewModel is cleared. State
 * lives in flows: screen state, team list, one-shot events, loading flag, the current selection
 * and a replayed map from access code to matches. Three collectors started in init react to those
 * flows for as long as the ViewModel lives. Notification-permission behaviour comes from the
 * injected NotificationPermissionViewModel by delegation, except requestPermission, which is
 * overridden here.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityAccessCodeDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTrackingHelper
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The launcher, team-selection flow and competition id are supplied per instance through
 * Factory.create, and everything else comes from dependency injection. Every
 * INotificationPermissionViewModel member not overridden below is forwarded to
 * notificationPermissionViewModel.
 */
class HospitalityRegistrationViewModel @AssistedInject constructor(
    @Assisted private val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted internal val teamSelectionFlow: StateFlow<*>,
    @Assisted internal val competitionId: String,
    internal val notificationPermissionViewModel: NotificationPermissionViewModel,
    internal val repository: HospitalityRepository,
    private val eidosRepository: EidosRepository,
    private val matchRepository: MatchRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    internal val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    internal val appName: IAppName,
    private val tracker: HospitalityTrackingHelper
) : ViewModel(),
    INotificationPermissionViewModel by notificationPermissionViewModel {

    /**
     * Starts as Loading. collectSelectedPassState ignores selection changes until this holds a
     * Success wrapping a pass type model.
     */
    internal val _screenStateFlow: MutableStateFlow<UIState<*>> =
        MutableStateFlow(UIState.Loading)
    val screenStateFlow: StateFlow<UIState<*>> = _screenStateFlow

    internal val _teamSelectionStateFlow: MutableStateFlow<UIState<*>> = MutableStateFlow(
        UIState.Loading
    )

    val teamListStateFlow: StateFlow<UIState<*>> = _teamSelectionStateFlow

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is dropped
     * rather than queued.
     */
    internal val _eventFlow = MutableSharedFlow<HospitalityEvent>()
    val eventFlowReadOnly: SharedFlow<HospitalityEvent> = _eventFlow

    internal val _isLoadingState = MutableStateFlow(false)

    /**
     * All three fields start null. Every change to this flow is picked up by
     * collectSelectedPassState.
     */
    internal val _selectionState =
        MutableStateFlow(HospitalityRegistrationSelectionDataModel(null, null, null))

    /**
     * With replay = 1, a screen that starts collecting after preloadHomeTeams has run still
     * receives the latest code-to-matches map.
     */
    internal val _accessCodeFlow =
        MutableSharedFlow<Map<String, List<Match>>>(replay = 1)

    /**
     * Holds a resource id taken from the competition's resources. The lookup assumes the provider
     * returns CoreUiResources, since the cast fails for any other type.
     */
    private val _titleStateFlow =
        MutableStateFlow((uiResources.getCompetitionResources(competitionId, null, null) as CoreUiResources).hospitalityRegistrationFragmentBackgroundId())
    val titleState: StateFlow<Int> = _titleStateFlow

    /**
     * Fallback error content pairing the generic error string with the competition's error icon.
     */
    val errorData = AppErrorData(
        ComposeStringBuilder(R.string.something_went_wrong_error_message),
        (uiResources.getCompetitionResources(competitionId, null, null) as CoreUiResources).errorIcon()
    )

    fun exitPushScreen() {
        viewModelScope.launch { exitPushScreenState() }
    }

    fun loadRegistrationData(accessCode: String?, autoSubmit: Boolean) {
        viewModelScope.launch {
            loadRegistrationDataState(accessCode = accessCode, autoSubmit = autoSubmit)
        }
    }

    fun onAccessCodeInputChange(accessCodeInput: String) {
        viewModelScope.launch { onAccessCodeInputChangeState(accessCodeInput) }
    }


    fun onTeamSelected(index: Int) {
        viewModelScope.launch {
            onTeamSelectedCoroutine(index)
        }
    }

    fun onTeamSelectionContinueClicked(shouldMoveNext: Boolean) {
        viewModelScope.launch {
            onTeamSelectionContinueClickedState(shouldMoveNext = shouldMoveNext)
        }
    }

    /**
     * Maps the pass to a tracking tier before the state change is launched. For example, VIP is
     * tracked as "Select pass vip", and any type other than the two listed gets an empty tier. The
     * click is tracked synchronously, so it is sent even if the launched coroutine is later
     * cancelled.
     */
    fun onPassSelected(pass: HospitalityUserDataModel.HospitalityPassDataType) {
        val tier =  when(pass) {
            HospitalityUserDataModel.HospitalityPassDataType.CHAMPIONS_LEAGUE -> "champions club"
            HospitalityUserDataModel.HospitalityPassDataType.VIP -> "vip"
            else -> ""
        }
        val typeSelection = "Select pass $tier"
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                "hospitality",
                typeSelection,
                "hospitality",
                extraMetadata = mapOf("interaction" to typeSelection)
            )
        )

        viewModelScope.launch {
            onPassSelectedState(selectedPass = pass)
        }
    }

    fun onPassTypeContinueClicked() {
        viewModelScope.launch {
            onPassTypeContinueClickedState()
        }
    }

    fun resetPassType() {
        viewModelScope.launch {
            resetPassTypeCoroutine()
        }
    }

    fun resetHostTeam() {
        viewModelScope.launch {
            resetHostTeamCoroutine()
        }
    }

    /**
     * Dismissing the permission prompt takes the same path as leaving the push screen. The data
     * argument is not used.
     */
    fun onNotificationPermissionDismissed(data: NotificationPermissionStateChangeData) {
        exitPushScreen()
    }

    /**
     * Sets hasOpenedSettings before the system notification settings are launched through the
     * activity-result launcher. After that, the follow-up coroutine is started.
     */
    override fun requestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        notificationPermissionViewModel.hasOpenedSettings = true
        val intent = context.notificationSettingsIntent()
        requestIntentLauncher.launch(intent)
        viewModelScope.launch {
            openNativePermissionSettingsCoroutine(data)
        }
    }

    // region Private

    val fakeNotificationData: Lazy<List<FakeNotificationData>> =
            lazy { createFakeNotificationData() }

    /**
     * Launches three independent, long-running collectors. They run concurrently, so none waits
     * for another to start.
     */
    init {
        viewModelScope.launch { collectSelectedPassState() }
        viewModelScope.launch { handleTeamSelectionScreenState() }
        viewModelScope.launch { handleFinishRegistration() }
    }

    // Mirrors the current pass / access code selection into the pass type screen state
    private suspend fun collectSelectedPassState() {
        // StateFlow delivers its current value first, but at that point the screen is usually
        // still Loading and the update is skipped. Equal consecutive selections are not
        // re-delivered. For example, passType VIP with accessCode "A1" sets moveNext and
        // isContinueEnabled to true and autofills "A1". If the pass type is set but the code is
        // null, both flags are false and the autofill is null.
        _selectionState.collect { selection ->
            val successState = _screenStateFlow.value as? UIState.Success<*> ?: return@collect
            // A Success carrying null data also skips the update.
            val passTypeState = successState.data as HospitalityPassTypeScreenStateModel? ?: return@collect
            val accessCode = selection.accessCode
            val isSelectionComplete = selection.passType != null && accessCode != null
            _screenStateFlow.emit(
                UIState.Success(
                    passTypeState.copy(
                        moveNext = isSelectionComplete,
                        isContinueEnabled = isSelectionComplete,
                        autoFillAccessCode = accessCode
                    )
                )
            )
            // Refreshes the tooltip only after the new pass type state has been emitted.
            updateToolTipCoroutine()
        }
    }

    /**
     * Fetches matches for each access code one after another, in list order. A null or empty
     * teamIdsToInclude keeps every match on that matchday. Otherwise only matches whose home team
     * id is in the list are kept. A null repository result becomes an empty list. If two entries
     * share a code, associate keeps the later one.
     */
    internal suspend fun preloadHomeTeams(
        competitionId: String,
        accessCodeData: List<HospitalityAccessCodeDataModel>
    ) {
        // Load the matches of every access code, keeping only those whose home team is one of the code's teams
        val allData = accessCodeData.associate {
            val allIds = it.teamIdsToInclude ?: listOf()

            val matches = matchRepository.getMatches(
                competitionIds = arrayOf(competitionId),
                matchdayIds = listOf(it.matchdayId)
            )
                ?.filter { match ->
                    allIds.isEmpty() || match.homeTeam?.id in allIds
                } ?: listOf()
            it.code to matches
        }
        // Replaces the whole replayed map rather than merging it with earlier results.
        _accessCodeFlow.emit(allData)
    }

    /**
     * Queries spectator resources for "CODE" in the given competition. Entries lacking a subtype
     * or a matchday id are dropped. A thrown exception or a null result yields an empty list
     * instead of propagating.
     */
    internal suspend fun getAccessCodes(competitionId: String): List<HospitalityAccessCodeDataModel> =
        (runCatching {
            eidosRepository.loadSpectatorResourceByQuery(query = "CODE", excludeContentId = "", explicitSorting = false, cupName = competitionId, seasonId = "", language = "EN")
                ?.mapNotNull {
                    val code = it.subTypeAsString
                    val matchdayId = it.matchdayId
                    if (code != null && matchdayId != null)
                        HospitalityAccessCodeDataModel(
                            code,
                            matchdayId,
                            it.teamIds
                        ) else null
                }
        }
            .getOrNull()
                )
            .orEmpty()


    @AssistedFactory
    interface Factory {
        fun create(
            requestIntentLauncher: ActivityResultLauncher<Intent>,
            teamSelectionFlow: StateFlow<*>,
            competitionId: String
        ): HospitalityRegistrationViewModel
    }
}
