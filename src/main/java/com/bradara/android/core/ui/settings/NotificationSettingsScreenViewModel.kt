/*
 * Builds and keeps current the row list of a notification settings screen: an intro text, one
 * header per gender with its followed-team rows, an optional games section, and a general section
 * of channel switches. Call initialize first. It stores the genders, registers listeners on two
 * shared-preference stores, emits the first list and then rebuilds the list on each emission of
 * the permission service. A change to a team's preference key refreshes only the team rows'
 * counts, while other change paths rebuild every row. Permission calls go to the injected
 * permission view model, except requestPermission, which opens the system settings and listens for
 * the activity's result.
 */
package com.bradara.android.core.ui.settings

import android.content.Context
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.homefeed.data.legacy.teasers.TeamTeaser
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.NotificationSettingsTeamData
import com.bradara.feature.permissions.data.NotificationSettingsDataModel
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel
import com.bradara.feature.permissions.data.NotificationSettingsScreenData
import com.bradara.feature.permissions.data.NotificationSettingsSpacer
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.permissions.data.NotificationSettingsTextItem
import com.bradara.feature.permissions.temp.INotificationSettingsScreenViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionService
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NotificationSettingsScreenViewModel @Inject constructor(
    private val settingsHelper: SettingsHelperV2,
    private val rsRepository: RSRepository,
    private val preferences: Preferences,
    private val pushPreferences: PushPreferences,
    private val service: NotificationPermissionService,
    private val permissionViewModel: NotificationPermissionViewModel,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), INotificationSettingsScreenViewModel, INotificationPermissionViewModel {

    /**
     * Holds at most the subscription made by the latest requestPermission call. It is null before
     * the first call and again after onCleared.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Set by initialize. While it is empty, the listener below matches no key and a build produces
     * no team groups.
     */
    private var genders: List<Gender> = emptyList()

    /**
     * Starts as a default screen data with no onBack until initialize emits. It is also exposed
     * read-only as dataFlow.
     */
    val screenState = MutableStateFlow(
        value = NotificationSettingsScreenData(),
    )

    /**
     * Written only by onTeamItemClick, which always sets it back to null.
     */
    private val selectedTeamIdState = MutableStateFlow<String?>(null)

    val selectedTeamIdFlow: StateFlow<String?> = selectedTeamIdState

    override val dataFlow: StateFlow<NotificationSettingsScreenData> = screenState
    override val permissionState get() = permissionViewModel.state

    private val preferenceChangeListener: OnSharedPreferenceChangeListener =
        OnSharedPreferenceChangeListener { _, key ->
            if (genders.any { preferences.getFollowedTeamsIds(it).contains(key) }) {
                // Runs on viewModelScope's default dispatcher, not ioDispatcher. It updates only
                // the counts on existing team rows, so following or unfollowing a team does not
                // add or remove a row here.
                viewModelScope.launch {
                    refreshTeamItems()
                }
            }
        }

    /** Rebuilds the screen when a game or push channel switch changes in the push preferences. */
    private val pushPreferenceListener = NotificationPreferenceListener(this, 0)

    /**
     * The genders given here decide both the team groups and, in the preference listener, which
     * keys count as team keys.
     */
    fun initialize(genders: List<Gender>, onBack: () -> Unit) {
        this.genders = genders

        // Register shared prefs listener for all teams
        preferences.getSharedPrefs().apply {
            // Unregistering before registering keeps a repeated initialize call from leaving the
            // same listener registered twice.
            unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
            registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        }
        pushPreferences.sharedPreferences.apply {
            unregisterOnSharedPreferenceChangeListener(pushPreferenceListener)
            registerOnSharedPreferenceChangeListener(pushPreferenceListener)
        }

        // The build reads preferences and remote settings, so it runs on ioDispatcher.
        viewModelScope.launch(ioDispatcher) {
            screenState.emit(
                NotificationSettingsScreenData(createNotificationSettingsDataItems(genders), onBack),
            )
        }

        // Rebuild the screen whenever the notification permission changes
        viewModelScope.launch(ioDispatcher) {
            // The emitted value is not used. The whole list is rebuilt, so switch states and team
            // counts reflect areNotificationsEnabled after each permission change.
            service.publicFlow.collectLatest {
                screenState.emit(
                    NotificationSettingsScreenData(createNotificationSettingsDataItems(genders), onBack),
                )
            }
        }
    }

    /**
     * The channel name is used directly as the preference key. Writing it notifies
     * pushPreferenceListener, which rebuilds the rows, and the channel list is then sent to
     * Pushwoosh.
     */
    private fun onGeneralCheckedChange(channel: String, isChecked: Boolean) {
        pushPreferences.sharedPreferences.edit().putBoolean(channel, isChecked).apply()
        PushwooshHelper.updatePushChannelList(pushPreferences.context)
    }

    /**
     * The rows come out in this order: text item, a group per gender, the games section, then the
     * general section. For genders [MALE, FEMALE] with two male teams and none female, this gives
     * text, men header, two team rows, spacer, women header with its empty placeholder, and then
     * the later sections.
     */
    private fun createNotificationSettingsDataItems(genders: List<Gender>): List<NotificationSettingsDataModel> {
        val itemsList = mutableListOf<NotificationSettingsDataModel>()
        itemsList.add(NotificationSettingsTextItem())

        // With one gender, its header reads as a plain clubs title instead of a men's or women's
        // title.
        val multiGender = genders.size > 1

        // Load all followed teams
        val followedTeams = mutableListOf<PreferencesTeam>()
        // Favourite teams come first, in the map's value order with nulls dropped. Followed teams
        // follow, sorted by display name.
        followedTeams.addAll(preferences.getFavouriteTeams().values.filterNotNull())

        followedTeams.addAll(preferences.getFollowedTeams().sortedBy { it.displayName })

        // Group them by gender
        val groupedFollowedTeams = genders.associateWith { gender ->
            followedTeams.filter { team -> team.gender == gender }
        }

        // Convert them to list items
        groupedFollowedTeams.forEach { (genderFromGroup, teams) ->
            if (genderFromGroup != Gender.MALE) {
                // The spacer goes before every group except MALE. For genders [FEMALE] alone, it
                // sits directly after the text item.
                itemsList += NotificationSettingsSpacer
            }

            // Add subheader item
            val genderTextRes = when {
                // This inner when has no else branch, so it must cover every Gender value.
                multiGender -> when (genderFromGroup) {
                    Gender.MALE -> R.string.core_following_teams_gender_men_teams
                    Gender.FEMALE -> R.string.core_following_teams_gender_women_teams
                }

                else -> R.string.core_lib_menu_only_clubs
            }
            // addEmptyPlaceHolder is true for a group with no teams, so the header can show its empty state.
            // The header is still added in that case.
            itemsList += NotificationSettingsHeaderModel(title = genderTextRes, addEmptyPlaceHolder = teams.isEmpty())

            // Add team items
            teams.forEachIndexed { index, team ->
                val teaser = TeamTeaser.fromPreferencesTeam(team)
                // The remote-settings logo URL is passed as the last argument to the logo builder,
                // after the teaser's own logo URLs and country code.
                val fallbackLogoUrl = rsRepository.getTeamLogoUrl(null, teaser.teamId, null)
                // The selected and total counts read as, for example, 2 of 5 team channels. A
                // divider is added to every row but the last, so three teams give dividers at
                // indices 0 and 1.
                itemsList += NotificationSettingsTeamModel(
                    teamId = team.id,
                    teamName = team.displayName,
                    logo = ClubLogoDataBuilder.buildDataModel(
                        teaser.bigLogoUrl,
                        teaser.mediumLogoUrl,
                        teaser.logoUrl,
                        teaser.countryCode,
                        fallbackLogoUrl,
                    ),
                    notificationsSelected = getSelectedCount(teamId = team.id),
                    notificationsTotal = PushChannel.getTeamChannels().size,
                    addDivider = index < teams.lastIndex,
                    onItemClick = ::onTeamItemClick,
                )
            }
        }

        // Add games items
        val hasFantasy = settingsHelper.getNotificationCompetitionIds().any { id ->
            settingsHelper.getContent(CoreContent.Type.FANTASY, id)?.enabled == true
        }
        // Each of these checks walks the notification competition ids again and asks whether that
        // content type is enabled for any of them.
        val hasPredictor = settingsHelper.getNotificationCompetitionIds().any { id ->
            settingsHelper.getContent(CoreContent.Type.PREDICTOR_V2, id)?.enabled == true
        }
        val hasBrackets = settingsHelper.getNotificationCompetitionIds().any { id ->
            settingsHelper.getContent(CoreContent.Type.BRACKET, id)?.enabled == true
        }
        val gamesItems = mutableListOf<NotificationSettingsDataModel>()
        // The games header and spacer are added when at least one of the three game types is
        // enabled for any competition.
        if (hasFantasy || hasPredictor || hasBrackets) {
            gamesItems += NotificationSettingsSpacer
            gamesItems += NotificationSettingsHeaderModel(
                title = R.string.settings_notifications_header_games,
                addEmptyPlaceHolder = false,
            )
        }
        // Only game channels whose competition is in the notification competition list are
        // considered.
        GamePushChannel.entries
            .filter { item ->
                settingsHelper.getNotificationCompetitionIds().contains(item.competitionId)
            }
            .forEach { item ->
                val competitionId = item.competitionId
                // A game switch needs content of its own type that exists for its competition, is
                // enabled and passes isValid. Every other content type is skipped.
                val shouldAddItem = when (item.type) {
                    CoreContent.Type.PREDICTOR_V2, CoreContent.Type.FANTASY, CoreContent.Type.BRACKET -> {
                        val competition = settingsHelper.getContent(item.type, competitionId)
                        (competition?.enabled ?: false) && competition != null && competition.isValid()
                    }
                    else -> false
                }
                if (shouldAddItem) {
                    // A switch shows as on only if notifications are enabled overall and its
                    // channel is enabled. When notifications are off, every switch shows off while
                    // the stored channel value stays unchanged.
                    val isChecked = pushPreferences.areNotificationsEnabled() &&
                        pushPreferences.isChannelEnabled(item.preferencesKey)

                    gamesItems += NotificationSettingsSwitcherModel(
                        title = item.titleRes,
                        icon = item.iconRes,
                        checked = isChecked,
                        preferencesKey = item.preferencesKey,
                        onCheckedChange = ::onGeneralCheckedChange,
                    )
                }
            }
        itemsList += gamesItems

        // Add general switchers
        val generalItems = mutableListOf<NotificationSettingsDataModel>()
        // The general section, unlike the games section, always gets its spacer and header.
        generalItems += NotificationSettingsSpacer
        generalItems += NotificationSettingsHeaderModel(
            title = R.string.settings_notifications_header_general,
            addEmptyPlaceHolder = false,
        )

        val hasHospitalityCompetition = settingsHelper.getNotificationCompetitionIds().any { id ->
            settingsHelper.getContent(CoreContent.Type.HOSPITALITY, id)?.enabled == true
        }
        val hasEventCompanionCompetition = settingsHelper.getNotificationCompetitionIds().any { id ->
            settingsHelper.getContent(CoreContent.Type.EVENT_COMPANION, id)?.enabled == true
        }

        // The fixed order here is the display order. For example, if only hospitality content is
        // enabled, the switches are NEWS, TICKETS, HOSPITALITY.
        listOf(PushChannel.NEWS, PushChannel.TICKETS, PushChannel.HOSPITALITY, PushChannel.EVENT_COMPANION)
            .filter {
                // HOSPITALITY and EVENT_COMPANION are kept only when some competition enables the
                // matching content. NEWS and TICKETS are always kept.
                !(it == PushChannel.HOSPITALITY && !hasHospitalityCompetition) &&
                    !(it == PushChannel.EVENT_COMPANION && !hasEventCompanionCompetition)
            }.forEach { pushChannel ->
            val isChecked = pushPreferences.areNotificationsEnabled() &&
                pushPreferences.isChannelEnabled(pushChannel.preferencesKey)

            generalItems += NotificationSettingsSwitcherModel(
                title = pushChannel.titleRes,
                icon = pushChannel.iconRes,
                checked = isChecked,
                preferencesKey = pushChannel.preferencesKey,
                onCheckedChange = ::onGeneralCheckedChange,
            )
        }
        itemsList += generalItems

        // Returns a read-only copy, so the emitted list is not the builder that was filled above.
        return itemsList.toList()
    }

    /**
     * Returns 0 while notifications are off overall. Otherwise it counts the true values in the
     * team's channel map; for example, {a=true, b=false, c=true} gives 2.
     */
    private fun getSelectedCount(teamId: String): Int {
        return if (pushPreferences.areNotificationsEnabled()) {
            val teamPreferences = pushPreferences.getTeamChannelSettings(teamId)
            teamPreferences.values.count { it }
        } else {
            0
        }
    }

    /**
     * Because the id is cleared right away, the state rests at null, so a later click on the same
     * team is again a change. A collector sees the id only if it runs between the two writes.
     */
    fun onTeamItemClick(teamId: String) {
        selectedTeamIdState.value = teamId
        selectedTeamIdState.value = null
    }

    /** A game channel switch changed: the rows are built again from the preferences. */
    suspend fun onGamePreferenceChanged() = refreshScreenData()

    /** A push channel switch changed: the rows are built again from the preferences. */
    suspend fun onPushPreferenceChanged() = refreshScreenData()

    /**
     * copy replaces only the models, so the onBack passed to initialize is kept.
     */
    private suspend fun refreshScreenData() {
        // Runs on whatever dispatcher the caller uses, and rebuilds every row from the current
        // preferences.
        screenState.emit(
            screenState.value.copy(models = createNotificationSettingsDataItems(genders)),
        )
    }

    /**
     * Only the selected count is recomputed. Every other field and every non-team row is carried
     * over unchanged from the current state.
     */
    private suspend fun refreshTeamItems() {
        val items = screenState.value.models.map { item ->
            when (item) {
                is NotificationSettingsTeamModel -> {
                    NotificationSettingsTeamModel(
                        teamId = item.teamId,
                        teamName = item.teamName,
                        logo = item.logo,
                        notificationsSelected = getSelectedCount(teamId = item.teamId),
                        notificationsTotal = item.notificationsTotal,
                        addDivider = item.addDivider,
                        onItemClick = item.onItemClick,
                    )
                }

                else -> item
            }
        }
        // copy keeps onBack and the rest of the current screen data.
        screenState.emit(screenState.value.copy(models = items))
    }

    /**
     * NoData triggers a full rebuild. TeamData selects that team as a row click would. Any other
     * data type does nothing.
     */
    override fun enableNotifications(data: NotificationPermissionStateChangeData) {
        when (data) {
            is NotificationSettingsNoData -> viewModelScope.launch {
                refreshScreenData()
            }

            is NotificationSettingsTeamData -> {
                onTeamItemClick(teamId = data.teamId)
            }

            else -> Unit
        }
    }

    override fun disableNotifications(data: NotificationPermissionStateChangeData) {
        // Passed on to the permission view model as is. No rows are rebuilt here.
        permissionViewModel.disableNotifications(data)
    }

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    /**
     * If the context yields no base activity, nothing happens: no settings screen, no tracking and
     * no subscription.
     */
    override fun requestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        val activity = ContextHelper.getBaseActivity(context)
        if (activity != null) {
            val settingsIntent = context.notificationSettingsIntent()

            // The settings screen is launched before the tracking lookup below.
            activity.settingsLauncher.launch(settingsIntent)

            val matchedActivities = context.packageManager
                .queryIntentActivities(settingsIntent, 0)

            // first() needs at least one activity that resolves the settings intent. The tracked
            // destination is that activity's class name.
            val className = matchedActivities.first().activityInfo.name

            GlobalTrackerHelper.Click.trackOutboundLink(
                source = "System settings - Notifications",
                destinationURL = className,
            )

            // Only a true value acts, and it passes on the data given to this request. A false
            // value is ignored.
            val disposable = activity.publishSubject.subscribe { isAllowed ->
                if (isAllowed) {
                    enableNotifications(data)
                }
            }
            // The subscription is held here so onCleared can dispose it. The previous request's
            // one is disposed first, so it cannot fire enableNotifications again.
            disposables?.dispose()
            disposables = CompositeDisposable().apply {
                add(disposable)
            }
        }
    }

    override fun getAppName(): String = permissionViewModel.getAppName()

    override fun onCleared() {
        super.onCleared()

        // Both listeners are removed here because the preference stores outlive this view model.
        preferences.getSharedPrefs().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        pushPreferences.sharedPreferences.unregisterOnSharedPreferenceChangeListener(pushPreferenceListener)

        // Disposing and nulling the subscription stops a late permission result from calling
        // enableNotifications after clearing.
        disposables?.dispose()
        disposables = null
    }

    override fun setTrackingOptIn(isAllowed: Boolean) {
        // Only reports the push status to tracking. It neither changes preferences nor rebuilds
        // rows.
        GlobalTrackerHelper.UserProperty.trackPushStatus(enabled = isAllowed)
    }

    /**
     * Delegates to the permission view model, which also records the prompt through
     * markPromptShown.
     */
    override fun isPromptShown(): Boolean = permissionViewModel.isPromptShown()
}
