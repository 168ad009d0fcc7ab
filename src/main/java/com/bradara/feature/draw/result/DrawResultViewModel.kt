/*
 * Backs the draw result screen: it starts polling for one draw, turns each matching update into a
 * DrawResultScreenState (pots, results, league filter, mode, ad banner), and exposes it as a
 * StateFlow. Team taps open dialogs that favourite, follow or remove a team through
 * IDrawUserPreferences, then rebuild the pots from the cached draw model so the highlights change
 * at once. Notification permission calls are delegated to NotificationPermissionViewModel, and
 * after the permission prompt the pending team selection is replayed. The polling channel is keyed
 * by this instance's toString(), and onCleared removes it with the same key.
 */
package com.bradara.feature.draw.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.core.utils.DiamondShapeHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.di.IDrawUserPreferences
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.uel.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrawResultViewModel @AssistedInject constructor(
    @Assisted("drawId") val drawId: String,
    @Assisted("competitionId") val competitionId: String,
    @Assisted val requestIntentLauncher: ActivityResultLauncher<Intent>,
    @Assisted val notificationPermissionState: StateFlow<Boolean>,
    private val drawPollingService: DrawPollingService,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val userPreferences: IDrawUserPreferences,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val notificationPermissionViewModel: NotificationPermissionViewModel,
    private val navigator: Navigator,
    private val coroutineScope: CoroutineScope,
) : ViewModel(), IDrawResultViewModel, INotificationPermissionViewModel by notificationPermissionViewModel {

    /**
     * Resolved on first access only. The first configured gender is used, and an empty list
     * defaults to MALE.
     */
    private val competitionGenderLazy = lazy {
        // Reads the remote settings only once, on first use; every later preference read or write
        // uses this same gender.
        rsRepository.getCompetition(competitionId).gender.firstOrNull()
            ?: Gender.MALE
    }

    val competitionGender: Gender
        get() = competitionGenderLazy.value

    /**
     * Built on first access from the competition's season and phase and the teams content's badge
     * URL format, which may be null. The result is passed to toDrawResult and as competitionSeason
     * to toPots.
     */
    private val teamLogoFormalUrlLazy = lazy {
        val stages = competitionStructureRepository.getCompetitionStructure(competitionId)
        val contentLogo: Content? = rsRepository.getContentByType(CoreContent.Type.TEAMS, competitionId)
        val logoFormatUrl = contentLogo?.teamBadgeUrlFormat
        DiamondShapeHelper.getPhaseForStage(stages.season, stages.phase, logoFormatUrl)
    }

    val teamLogoFormalUrl
        get() = teamLogoFormalUrlLazy.value

    /**
     * Starts in the UPCOMING UI state with an empty list and nulls for everything the first poll
     * fills in, so the screen can render before any draw data arrives.
     */
    private val _state = MutableStateFlow(
        DrawResultScreenState(
            drawId,
            null,
            null,
            emptyList(),
            null,
            null,
            DrawUIState.UPCOMING,
            null,
            null,
            null
        )
    )
    override val state = _state

    init {
        // Runs in the injected coroutineScope, not viewModelScope. Polling is requested for this
        // draw only, and then this instance's channel is collected for as long as that scope keeps
        // it alive.
        coroutineScope.launch {
            drawPollingService.startPollingWithIds(listOf(drawId), true)

            drawPollingService.getChannel(this@DrawResultViewModel.toString()).receiveAsFlow().collect { drawData ->
                // The polling service may deliver other draws than the one shown here
                if (drawData.drawId == drawId) {
                    // A league filter is built only when the first round is in GROUP mode. Leagues
                    // from its pots are de-duplicated and sorted by id: pots with league ids B, A,
                    // B give A, B. The result is null when the round has no pots, and the name is
                    // an empty string when no translation matches.
                    val roundLeagues: List<CompetitionFilterModel>? = if (
                        drawData.rounds?.firstOrNull()?.details?.mode == DrawAPIModel.Round.RoundDetails.Mode.GROUP
                    ) {
                        drawData
                            .rounds?.firstOrNull()
                            ?.pots
                            ?.map { it.league }
                            ?.distinctBy { it?.id }
                            ?.sortedBy { it?.id }
                            ?.mapNotNull { league ->
                                league?.let {
                                    val name =
                                        Validator.buildValidEnumMap(
                                            it.translations.names,
                                            Language::class.java
                                        ).getLocalized() ?: ""
                                    CompetitionFilterModel(it.id, null, null, name)
                                }
                            }
                    } else {
                        // Non-group rounds have no league filter, so the empty list hides it and
                        // leaves selectedLeague null unless the user already picked one.
                        listOf()
                    }
                    // update may run this lambda again if the state changes at the same moment, so
                    // the remote settings lookups inside it may repeat.
                    _state.update {
                        // A league the user already chose is kept across polls. Otherwise the
                        // first league in id order is used, so with leagues A and B the first poll
                        // selects A.
                        val selectedLeague = it.selectedLeagueId ?: roundLeagues?.firstOrNull()?.value
                        val data = drawData.toDrawResult(
                            selectedLeague,
                            teamLogoFormalUrl
                        )
                        // Pots are rebuilt on every poll with fresh preference reads, so favourite
                        // and follow marks follow the stored preferences.
                        val teamGroups = drawData.toPots(
                            selectedLeague,
                            teamLogoFormalUrl,
                            userPreferences.getPreferredTeam(competitionGender),
                            userPreferences.getFavouriteTeams(competitionGender)
                        )
                        // The phase of the first result group wins, falling back to the first
                        // round's phase. It picks the sponsor config for the banner.
                        val phaseName =
                            drawData.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                                ?: drawData.rounds?.firstOrNull()?.details?.phase?.name
                        // LEAGUE, SWISS, KNOCK_OUT and FINAL all show the knockout layout. Only
                        // GROUP and a missing mode give the group layout.
                        val mode = when (
                            drawData.rounds?.firstOrNull()?.details?.mode
                        ) {
                            DrawAPIModel.Round.RoundDetails.Mode.LEAGUE -> DrawResultScreenState.Mode.KNOCK_OUT
                            DrawAPIModel.Round.RoundDetails.Mode.SWISS -> DrawResultScreenState.Mode.KNOCK_OUT
                            DrawAPIModel.Round.RoundDetails.Mode.KNOCK_OUT,
                            DrawAPIModel.Round.RoundDetails.Mode.FINAL -> DrawResultScreenState.Mode.KNOCK_OUT
                            DrawAPIModel.Round.RoundDetails.Mode.GROUP -> DrawResultScreenState.Mode.GROUP
                            null -> DrawResultScreenState.Mode.GROUP
                        }
                        // Pots are merged with the drawn results so teams that are already placed
                        // can be shown as drawn.
                        val mergedTeamGroups = teamGroups.markDrawnTeams(data)
                        val drawUIState = drawData.status.currentStatus.toDrawUiState()
                        // The banner is built once, on the first poll that reaches here, and
                        // reused afterwards. A missing sponsor config leaves the unit id,
                        // targeting position and tracking name as empty strings.
                        val adBanner: IAdBannerModel = state.value.adBanner ?: run {
                            val type = CoreContent.Type.DRAW
                            val bannerConfig = rsRepository.getSponsorConfig(
                                type,
                                drawData.competitionId,
                                phaseName
                            )
                            val adUnitId = bannerConfig?.adUnitId ?: ""
                            val firstbannerTargetingPos = bannerConfig?.firstbannerTargetingPos ?: ""
                            val trackingName = bannerConfig?.trackingName ?: ""
                            val competitionCode =
                                competitionGetterHelper.getCompetition(drawData.competitionId).competitionCode
                            AdBannerModel(
                                AppAdSize.BANNER,
                                adUnitId,
                                firstbannerTargetingPos,
                                competitionCode,
                                null,
                                trackingName,
                                rsRepository.getBannerContext(type, drawData.competitionId)
                            )
                        }
                        it.copy(
                            adBanner = adBanner,
                            mode = mode,
                            teamGroups = mergedTeamGroups,
                            drawModel = drawData,
                            data = data,
                            drawUIState = drawUIState,
                            leagues = roundLeagues,
                            selectedLeagueId = selectedLeague
                        )
                    }
                }
            }
        }
    }

    /**
     * The branches are tried in order: the preferred team first, then the followed teams, then any
     * other team. A team that is both preferred and listed as followed therefore gets the
     * remove-favourite prompt.
     */
    override fun onTeamSelected(teamId: String) {
        val dialogData: AlertDialogComposeData? = when (teamId) {
            userPreferences.getPreferredTeam(competitionGender) -> {
                val localizedTeamName = getLocalizedTeamName(teamId)
                val teamName = getTeamName(teamId)
                // Confirming clears the favourite for this gender, closes the dialog, shows a
                // snackbar and rebuilds the pots. Tracking runs only when the team's short name is
                // known.
                AlertDialogComposeData(
                    title = ComposeStringBuilder(R.string.core_lib_club_prompt_remove_fav, localizedTeamName ?: ""),
                    positiveButton = AlertDialogComposeData.SelectionAction(
                        text = ComposeStringBuilder(R.string.core_lib_club_prompt_remove_fav_confirm),
                        onClick = {
                            userPreferences.clearFavourites(competitionGender)
                            updateDialog(null)
                            showSnackbar(R.string.core_lib_club_removed_favourite_team)
                            refreshTeamList()

                            teamName?.let {
                                FavouriteTrackerHelper.trackRemoveFavourite(
                                    teamInternationalName = it,
                                    trackingContext = FavFollowingTrackingContext.DRAW
                                )
                            }
                        }

                    ),
                    negativeButton = AlertDialogComposeData.Action(
                        text = ComposeStringBuilder(R.string.core_lib_cancel),
                        onClick = {
                            updateDialog(null)
                        }
                    ),
                    onDismiss = { updateDialog(null) }
                )
            }
            in userPreferences.getFavouriteTeams(competitionGender) -> {
                val localizedTeamName = getLocalizedTeamName(teamId)
                val teamName = getTeamName(teamId)
                // Confirming removes this one followed team and refreshes the pots before the
                // dialog closes. Cancel and dismiss only close the dialog.
                AlertDialogComposeData(
                    title = ComposeStringBuilder(R.string.core_lib_club_prompt_remove_follow, localizedTeamName ?: ""),
                    positiveButton = AlertDialogComposeData.SelectionAction(
                        text = ComposeStringBuilder(R.string.core_lib_club_prompt_remove_follow_confirm),
                        onClick = {
                            userPreferences.removeDraw(teamId)
                            refreshTeamList()
                            updateDialog(null)
                            showSnackbar(R.string.core_lib_club_removed_follow_team)
                            teamName?.let {
                                FollowingTrackerHelper.trackRemoveFollowing(
                                    teamInternationalName = it,
                                    trackingContext = FavFollowingTrackingContext.DRAW
                                )
                            }
                        },
                    ),
                    negativeButton = AlertDialogComposeData.Action(
                        text = ComposeStringBuilder(R.string.core_lib_cancel),
                        onClick = {
                            updateDialog(null)
                        }
                    ),
                    onDismiss = { updateDialog(null) }
                )
            }
            else -> {
                // The draw name comes from the cached draw model, not from a fresh poll, using the
                // same fallback as the banner's phase name.
                val teamName = getTeamName(teamId)
                val preferredTeamId =
                    userPreferences.getPreferredTeam(competitionGender)
                val drawName =
                    state.value.drawModel?.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                        ?: (state.value.drawModel?.rounds?.firstOrNull()?.details?.phase?.name)

                // With no preferred team yet, the user chooses between favourite and follow. If a
                // preferred team exists, the tapped team is followed at once and no dialog is
                // shown.
                if (preferredTeamId.isNullOrEmpty()) {
                    AlertDialogComposeData(
                        title = ComposeStringBuilder(R.string.fav_fol_team_selection_title),
                        items = listOf(
                            ComposeStringBuilder(R.string.fav_team_selection_option),
                            ComposeStringBuilder(R.string.fol_team_selection_option)
                        ),
                        positiveButton = AlertDialogComposeData.SelectionAction(
                            text = ComposeStringBuilder(R.string.fav_fol_team_selection_save_button),
                            onClick = {
                                when (it) {
                                    // The selected index matches the order of the items list:
                                    // index 0 is the favourite option and index 1 the follow
                                    // option. Any other index only closes the dialog.
                                    FAVOURITE_TEAM_SELECTION -> {
                                        addTeamFavouriteOrFollow(teamId, drawName, teamName, true)
                                    }

                                    FOLLOW_TEAM_SELECTION -> {
                                        addTeamFavouriteOrFollow(teamId, drawName, teamName, false)
                                    }
                                }

                                updateDialog(null)
                            }
                        ),
                        negativeButton = AlertDialogComposeData.Action(
                            text = ComposeStringBuilder(android.R.string.cancel),
                            onClick = {
                                updateDialog(null)
                            }
                        ),
                        onDismiss = { updateDialog(null) }
                    )
                } else {
                    addTeamFavouriteOrFollow(teamId, drawName, teamName, false)
                    // Returning null makes the final updateDialog hide any dialog that is open.
                    null
                }
            }
        }

        updateDialog(dialogData)
    }

    /**
     * Preferences change only when a draw is loaded and contains the team. The pots are refreshed
     * and tracking is sent even when no preference was stored.
     */
    private fun addTeamFavouriteOrFollow(teamId: String, drawName: String?, teamName: String?, isFavourite: Boolean) {
        state.value.drawModel?.let { drawData ->
            drawData.findTeamById(teamId)?.let {
                if (isFavourite) {
                    showSnackbar(R.string.core_lib_club_add_favourite_team)
                    // Both branches pass the team model, the gender, the competition id, the first
                    // round's id and the draw name. They differ only in which preferences method
                    // is called and which snackbar is shown.
                    userPreferences.removeFavourite(
                        it,
                        competitionGender,
                        competitionId,
                        state.value.drawModel?.rounds?.firstOrNull()?.roundId,
                        drawName
                    )
                } else {
                    showSnackbar(R.string.core_lib_club_add_follow_team)
                    userPreferences.saveFavourite(
                        it,
                        competitionGender,
                        competitionId,
                        state.value.drawModel?.rounds?.firstOrNull()?.roundId,
                        drawName
                    )
                }
            }
        }

        refreshTeamList()

        // Tracking is sent only when the team's short name was found. isFavourite selects the
        // favourite or the following event.
        teamName?.let {
            when (isFavourite) {
                true -> {
                    FavouriteTrackerHelper.trackSelectFavourite(
                        teamInternationalName = teamName,
                        trackingContext = FavFollowingTrackingContext.DRAW
                    )
                }
                false -> {
                    FollowingTrackerHelper.trackSelectFollowing(
                        teamInternationalName = teamName,
                        trackingContext = FavFollowingTrackingContext.DRAW
                    )
                }
            }
        }
    }

    /**
     * Gives null when no draw is loaded yet or the id is not in it.
     */
    private fun getTeamName(teamId: String) =
        state.value.drawModel?.let { data ->
            data.findTeamById(teamId)?.shortName
        }

    /**
     * Looks up the team's translations and localizes them. A null result leaves the dialog title
     * argument as an empty string.
     */
    private fun getLocalizedTeamName(teamId: String) =
        state.value.drawModel?.let { data ->
            data.findTeamById(teamId)
        }?.translations?.map.getLocalizedStringMap()

    private fun showSnackbar(messageId: Int) =
        navigator.showSnackbar(SnackbarData(
            message = ComposeStringBuilder(messageId)
        ))

    /**
     * Reads the stored preferences again and rebuilds the pots for the currently selected league,
     * then marks drawn teams against the current results. Nothing happens before the first draw
     * arrives.
     */
    private fun refreshTeamList() {
        val preferredTeamId = userPreferences.getPreferredTeam(competitionGender)
        val favouriteTeams = userPreferences.getFavouriteTeams(competitionGender)

        state.value.drawModel?.let { data ->
            val teamGroups = data.toPots(
                drawCompetitionType = state.value.selectedLeagueId,
                competitionSeason = teamLogoFormalUrl,
                userFavouriteTeamId = preferredTeamId,
                userPreferenceFollowingTeamIds = favouriteTeams
            )
            _state.update {
                it.copy(teamGroups = teamGroups.markDrawnTeams(it.data))
            }
        }
    }

    /**
     * Rebuilds both pots and results for the chosen league from the cached draw model. Before any
     * draw has arrived this gives empty pots and null data, but the selection is still stored.
     */
    override fun onRoundSelected(selectedLeagueId: String) {
        _state.update {
            val teamGroups = it.drawModel?.toPots(
                drawCompetitionType = selectedLeagueId,
                competitionSeason = teamLogoFormalUrl,
                userFavouriteTeamId = userPreferences.getPreferredTeam(competitionGender),
                userPreferenceFollowingTeamIds = userPreferences.getFavouriteTeams(competitionGender)
            ) ?: listOf()
            val data = it.drawModel?.toDrawResult(selectedLeagueId, teamLogoFormalUrl)
            it.copy(
                teamGroups = teamGroups.markDrawnTeams(data),
                data = data,
                selectedLeagueId = selectedLeagueId
            )
        }
    }

    /**
     * Copies only the dialog field, so an update lambda never overwrites poll data with a stale
     * copy.
     */
    private fun DrawResultScreenState.updateDialog(dialogData: AlertDialogComposeData?) =
        copy(dialogData = dialogData)

    private fun updateDialog(dialogData: AlertDialogComposeData?) {
        _state.update {
            it.updateDialog(dialogData)
        }
    }

    /**
     * Delegated explicitly so the value comes from the shared permission view model's promptShown
     * flag.
     */
    override fun isPromptShown() = notificationPermissionViewModel.promptShown

    override fun setTrackingOptIn(isOptIn: Boolean) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(enabled = isOptIn)
    }


    /**
     * Removes the channel under the same toString() key used when collecting, so the polling
     * service stops delivering to this instance.
     */
    override fun onCleared() {
        super.onCleared()
        drawPollingService.removeChannel(this.toString())
    }

    /**
     * Marks the prompt as handled and, for a team change, replays the tap so the favourite or
     * follow flow continues after the permission step.
     */
    override fun enableNotifications(data: NotificationPermissionStateChangeData) {
        notificationPermissionViewModel.promptShown = true
        if (data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        }
    }

    /**
     * Behaves like enableNotifications: the granted state is tracked elsewhere, so both results
     * continue the same team selection.
     */
    override fun disableNotifications(data: NotificationPermissionStateChangeData) {
        notificationPermissionViewModel.promptShown = true
        if (data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        }
    }

    override fun markPromptShown() {
        notificationPermissionViewModel.markPromptShown()
    }

    override fun requestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData
    ) {
        // Once the prompt has been shown, a team change goes straight to the team flow. Every
        // other case opens the system notification settings.
        if (notificationPermissionViewModel.promptShown && data is NotificationPermissionTeamChangeData) {
            onTeamSelected(data.teamId)
        } else {
            // Set before launching, so a later request for a team change skips the settings
            // screen.
            notificationPermissionViewModel.promptShown = true

            val intent = context.notificationSettingsIntent()
            requestIntentLauncher.launch(intent)

            val packageManager = context.packageManager
            // The tracked url is the class name of the first activity that resolves the settings
            // intent. Nothing is tracked when no activity resolves it.
            val matchingActivities = packageManager.queryIntentActivities(intent, 0)
            val activityName =
                matchingActivities.firstOrNull()?.activityInfo?.name

            // Nothing is tracked when no activity resolves the intent.
            if (activityName != null) {
                GlobalTrackerHelper.Click.trackOutboundLink(source = "System settings - Notifications", destinationURL = activityName)
            }


            // A StateFlow gives its current value to a new collector right away, so one callback
            // runs at once and another on every later change. Collection lasts until the view
            // model is cleared.
            viewModelScope.launch {

                notificationPermissionState
                    .collect {
                        when (it) {
                            true -> enableNotifications(data)
                            false -> disableNotifications(data)
                        }
                    }

            }
        }
    }

    override fun getAppName(): String {
        return notificationPermissionViewModel.getAppName()
    }

    /**
     * The "drawId" and "competitionId" qualifiers tell the two String parameters apart and must
     * match the constructor's qualifiers. The other two parameters are matched by type.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("drawId") drawId: String,
            @Assisted("competitionId") competitionId: String,
            requestIntentLauncher: ActivityResultLauncher<Intent>,
            notificationPermissionState: StateFlow<Boolean>,
        ): DrawResultViewModel
    }

    /**
     * These indices follow the order of the items in the favourite or follow chooser dialog.
     */
    companion object {
        private const val FAVOURITE_TEAM_SELECTION = 0
        private const val FOLLOW_TEAM_SELECTION = 1
    }
}
