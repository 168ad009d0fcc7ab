package com.bradara.feature.hospitality.presentation.screen.registration

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorData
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
 * The three assisted values come from the caller through Factory. Notification permission members
 * not overridden here are delegated to the injected view model.
 */
class HospitalityRegistrationViewModel @AssistedInject constructor(
    @Assisted private val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted internal val teamSelectionFlow: StateFlow<*>,
    @Assisted private val competitionId: String,
    internal val notificationPermissionViewModel: NotificationPermissionViewModel,
    private val repository: HospitalityRepository,
    private val eidosRepository: EidosRepository,
    private val matchRepository: MatchRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val appName: IAppName,
    private val tracker: HospitalityTrackingHelper
) : ViewModel(),
    INotificationPermissionViewModel by notificationPermissionViewModel {

    /**
     * The screen starts in Loading. The pass selection collector leaves it untouched until a
     * Success state exists.
     */
    private val _screenStateFlow: MutableStateFlow<UIState.Default<*>> =
        MutableStateFlow(UIState.Loading)
    val screenStateFlow: StateFlow<UIState.Default<*>> = _screenStateFlow

    private val _teamSelectionStateFlow: MutableStateFlow<UIState.Default<*>> = MutableStateFlow(
        UIState.Loading
    )

    val teamListStateFlow: StateFlow<UIState.Default<*>> = _teamSelectionStateFlow

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _eventFlow = MutableSharedFlow<HospitalityEvent>()
    val eventFlowReadOnly: SharedFlow<HospitalityEvent> = _eventFlow

    internal val _isLoadingState = MutableStateFlow(false)

    internal val _selectionState =
        MutableStateFlow(HospitalityRegistrationSelectionDataModel(null, null, null))

    /**
     * Replay of 1 lets a collector that subscribes after preloading still get the latest
     * code-to-matches map.
     */
    private val _accessCodeFlow =
        MutableSharedFlow<Map<String, List<Match>>>(replay = 1)

    /**
     * The title is read once at construction. A later change in competition resources is not
     * reflected here.
     */
    private val _titleStateFlow =
        MutableStateFlow((uiResources.getCompetitionResources(competitionId, null, null) as CoreUiResources).title())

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
            onTeamSelectedState(index)
        }
    }

    fun onTeamSelectionContinueClicked(shouldMoveNext: Boolean) {
        viewModelScope.launch {
            onTeamSelectionContinueClickedState(shouldMoveNext = shouldMoveNext)
        }
    }

    fun onPassSelected(pass: HospitalityUserDataModel.HospitalityPassDataType) {
        // For example, VIP gives "Select pass vip". Any pass type not listed gives an empty tier,
        // so the label becomes "Select pass " with a trailing space.
        val tier =  when(pass) {
            HospitalityUserDataModel.HospitalityPassDataType.CHAMPIONS_LEAGUE -> "champions club"
            HospitalityUserDataModel.HospitalityPassDataType.VIP -> "vip"
            else -> ""
        }
        val typeSelection = "Select pass $tier"
        // The click is tracked synchronously, before the selection update is launched.
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                "hospitality",
                typeSelection,
                "hospitality",
                mapOf("interaction" to typeSelection)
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
            resetPassTypeState()
        }
    }

    fun resetHostTeam() {
        viewModelScope.launch {
            resetHostTeamState()
        }
    }

    /**
     * Dismissing the permission prompt is treated the same as leaving the push screen.
     */
    override fun onNotificationPermissionDismissed(data: NotificationPermissionStateChangeData) {
        exitPushScreen()
    }

    override fun requestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        // The flag is set before the settings screen is launched, so it is already true when the
        // activity result returns.
        notificationPermissionViewModel.hasOpenedSettings = true
        val intent = context.notificationSettingsIntent()
        requestIntentLauncher.launch(intent)
        viewModelScope.launch {
            openNativePermissionSettingsCoroutine(data)
        }
    }

    // region Private

    private val fakeNotificationData: NotificationPermissionStateChangeData?
            by lazy { createFakeNotificationData() }

    /**
     * This block must stay below the flow declarations. Initialisers run in text order, so
     * collectors started earlier would see the backing flows still null.
     */
    init {
        viewModelScope.launch { collectSelectedPassState() }
        viewModelScope.launch { handleTeamSelectionScreenState() }
        viewModelScope.launch { handleFinishRegistration() }
    }

    // Mirrors the current pass / access code selection into the pass type screen state
    private suspend fun collectSelectedPassState() {
        // StateFlow delivers its current value first, so the initial all-null selection arrives at
        // once. While the screen is not Success, updates are dropped, and only the latest one is
        // seen after conflation.
        _selectionState.collect { selection ->
            val successState = _screenStateFlow.value as? UIState.Success<*> ?: return@collect
            val passTypeState = successState.data as HospitalityPassTypeScreenStateModel? ?: return@collect
            val accessCode = selection.accessCode
            // Continue is shown and enabled only when both a pass and an access code are chosen. A
            // pass alone keeps it hidden.
            val isSelectionComplete = selection.pass != null && accessCode != null
            _screenStateFlow.emit(
                UIState.Success(
                    passTypeState.copy(
                        isContinueButtonVisible = isSelectionComplete,
                        isContinueButtonEnabled = isSelectionComplete,
                        selectedAccessCode = accessCode
                    )
                )
            )
            updateToolTip()
        }
    }

    /**
     * One match request is made per access code, in sequence. A null result becomes an empty list.
     * An empty or null team list keeps every match of that matchday. Otherwise a match with no
     * home team is excluded.
     */
    private suspend fun preloadHomeTeams(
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
            // If two entries share a code, the later one replaces the earlier in the map.
            it.code to matches
        }
        _accessCodeFlow.emit(allData)
    }

    /**
     * Any thrown error or a null response yields an empty list. Entries missing a code or a
     * matchday id are dropped.
     */
    private suspend fun getAccessCodes(competitionId: String): List<HospitalityAccessCodeDataModel> =
        (runCatching {
            eidosRepository.loadSpectatorResourceByQuery("EN", "CODE", false, null, competitionId, null)
                ?.mapNotNull {
                    val code = it.code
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
