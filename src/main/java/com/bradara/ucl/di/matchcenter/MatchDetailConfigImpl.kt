/*
 * Implements the match-detail feature's configuration by bridging core Rx services into
 * coroutines. Polling-service streams become Flows, one-shot loads are awaited on the injected
 * dispatcher, and refreshed matches are pushed back through the polling service to its observers.
 * Tab selections travel through a single replaying shared flow that the screen reads via
 * getEventFlow. The header's notification icon and the screen tracking definitions are both
 * derived from a MatchWrapper. startListening registers a shared-preferences listener, and release
 * later removes it.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matchdetail.MatchDetailScreenTracking
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.match.presentation.center.MatchDetailConfig
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.uel.R
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MatchDetailConfigImpl(
    private val application: Application,
    private val preferences: Preferences,
    private val pushPreferences: PushPreferences,
    private val matchService: MatchService,
    private val pollingService: MatchPollingService,
    private val tabsBuilder: MatchCenterTabsBuilder,
    private val headerMapper: MatchHeaderUiModelMapper,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val scope: kotlinx.coroutines.CoroutineScope,
) : MatchDetailConfig {

    /**
     * Set by startListening and cleared by release. Each startListening call replaces it, so
     * release unregisters only the most recently registered listener.
     */
    private var preferenceListener: PushPreferenceChangeListener? = null
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a collector that starts late still
     * gets the last selected tab. Nothing is replayed before the first selectTab.
     */
    private val stateFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(
        replay = 1,
        onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST,
    )

    /**
     * Exposes the login status Rx stream of the current core configuration as a Flow. The declared
     * type is Any, so callers have to cast it.
     */
    override fun getMatchState(): Any =
        UefaCoreConfiguration.current.loginManagerProvider.getLoginStatusObservable().asFlow()

    override fun observeMatch(matchId: String): kotlinx.coroutines.flow.Flow<MatchWrapper> =
        pollingService.observeMatch(matchId).asFlow()

    override fun findTabIndex(matchWrapperAny: Any?): Int? {
        // Throws if the argument is null or not a MatchWrapper.
        val matchWrapper = matchWrapperAny as MatchWrapper
        val isFinished = MatchStates.isFinished(matchWrapper)
        // In any of these ended or unknown states the method returns null, so the header shows no
        // bell whatever the push settings are.
        val hideNotifications = isFinished || MatchStates.isAbandoned(matchWrapper) || MatchStates.isPostponed(matchWrapper) || MatchStates.isCancelled(matchWrapper) || MatchStates.isStatusUnknown(matchWrapper)
        val matchDataModel = matchWrapper.matchDataModel
        val matchId = matchWrapper.id
        val matchPushSettings = LinkedHashMap<String, Boolean>()
        // Collects the per-match switch for every push channel. The event flag below is true when
        // at least one of them is on.
        for (channel in PushChannel.getChannels()) {
            matchPushSettings[channel.preferencesKey] = pushPreferences.isChannelEnabledFor(matchId, channel.preferencesKey)
        }
        val event = matchPushSettings.toMap().values.any { it }
        // Team pushes count when any channel is on for either the home or the away team. Example:
        // no match channel is enabled but one home-team channel is true, and system notifications
        // are allowed, which gives the active drawable.
        val team = pushPreferences.getTeamChannelSettings(matchDataModel.homeTeam.id).values.any { it } || pushPreferences.getTeamChannelSettings(matchDataModel.awayTeam.id).values.any { it }
        // The bell is active only when notifications are allowed and a match or team push is switched on
        val iconDrawableId = if (application.applicationContext.areNotificationsEnabled() && (team || event)) R.drawable.ic_toolbar_notification_active else R.drawable.ic_toolbar_notification_inactive
        // Returns a drawable resource id rather than an index: null for ended or unknown matches,
        // otherwise the active or inactive bell.
        return if (hideNotifications) null else iconDrawableId
    }

    /**
     * Runs the core load on the injected dispatcher and suspends until the Rx source emits. A load
     * error is rethrown to the caller.
     */
    suspend fun loadMatchWrapper(matchId: String): MatchWrapper = withContext(dispatcher) {
        matchService.loadMatch(application, matchId).await()
    }

    override fun getMatch(matchId: String): MatchWrapper? = pollingService.getMatch(matchId)

    /** Loads the match anew and hands it to the polling service, which tells its observers. */
    override suspend fun refreshMatch(matchId: String) {
        // If the load throws, the update is never reached and observers are not notified.
        pollingService.updateMatchNotifyAll(loadMatchWrapper(matchId))
    }

    /** Puts the tab to select on the event flow; the state and scroll flag are the caller's. */
    override suspend fun selectTab(state: Any?, tab: TabUiModel.Tab?, scroll: Boolean) {
        stateFlow.emit(tab)
    }

    /**
     * Hands out the mutable flow itself, so anything holding it can emit as well as collect.
     */
    override fun getEventFlow(): kotlinx.coroutines.flow.MutableSharedFlow<Any?> = stateFlow

    override fun navigateToLogin(type: LoginType, regCampaignConstants: RegCampaignConstants) {
        // Translates the feature's login type into the core page type, with one branch per
        // constant.
        val loginPageType = when (type) {
            LoginType.LOGIN -> LoginManagerProvider.LoginPageType.LOGIN
            LoginType.SIGNUP -> LoginManagerProvider.LoginPageType.SIGNUP
        }
        // Read once so that the login provider and the competition come from the same
        // configuration.
        val config = UefaCoreConfiguration.current
        config.loginManagerProvider.openLoginPage(
            application.applicationContext,
            loginPageType,
            regCampaignConstants,
            config.switcherCompetition,
        )
    }

    override suspend fun mapToMatchHeaderModel(
        matchWrapper: Any?,
        tab: TabUiModel.Tab?,
        isAuthorized: Boolean,
    ): MatchHeaderUiModel? = withContext(dispatcher) {
        // Casts like findTabIndex and passes that method's drawable id or null on to the header
        // mapper, together with the tab and the login flag. The whole mapping runs on the injected
        // dispatcher.
        headerMapper.fromMatchWrapper(matchWrapper as MatchWrapper, tab, findTabIndex(matchWrapper), isAuthorized)
    }

    override fun getTrackingDefinition(tab: TabUiModel.Tab?, matchWrapper: Any?): ScreenTrackingDefinition? {
        val mw = matchWrapper as MatchWrapper
        val competition = UefaCoreConfiguration.current.supportedCompetitionMap[mw.competitionId]
        val matchDataModel = mw.matchDataModel
        // Prefers the id from the supported-competition entry keyed by the wrapper's competitionId
        // and falls back to the match data's own id when no entry exists.
        val competitionId = competition?.competitionId ?: matchDataModel.competitionId
        val matchId = mw.id
        val status = mw.status.name
        val homeTeam = matchDataModel.homeTeam
        val awayTeam = matchDataModel.awayTeam
        // Every tab gets the same match, status, team and competition arguments and differs only
        // in the factory called. Because this when is an expression, a new Tab constant needs its
        // own branch. A null tab yields no tracking.
        return when (tab) {
            TabUiModel.Tab.OVERVIEW -> MatchDetailScreenTracking.createMatchDefinition(matchId, status, homeTeam.id, homeTeam.internationalName, awayTeam.id, awayTeam.internationalName, competitionId)
            TabUiModel.Tab.LINEUPS -> MatchDetailScreenTracking.createLineupsDefinition(matchId, status, homeTeam.id, homeTeam.internationalName, awayTeam.id, awayTeam.internationalName, competitionId)
            TabUiModel.Tab.STATS -> MatchDetailScreenTracking.createStatsDefinition(matchId, status, homeTeam.id, homeTeam.internationalName, awayTeam.id, awayTeam.internationalName, competitionId)
            TabUiModel.Tab.INFO -> MatchDetailScreenTracking.createMatchInfoDefinition(matchId, status, homeTeam.id, homeTeam.internationalName, awayTeam.id, awayTeam.internationalName, competitionId)
            TabUiModel.Tab.STANDINGS -> MatchDetailScreenTracking.createStandingsDefinition(matchId, status, homeTeam.id, homeTeam.internationalName, awayTeam.id, awayTeam.internationalName, competitionId)
            TabUiModel.Tab.TIMELINE -> MatchDetailScreenTracking.createTimelineDefinition(matchId, status, homeTeam.id, homeTeam.internationalName, awayTeam.id, awayTeam.internationalName, competitionId)
            null -> null
        }
    }

    override fun release() {
        // Meant to follow startListening so that it removes the listener registered there. The
        // field is cleared afterwards.
        preferences.getSharedPrefs().unregisterOnSharedPreferenceChangeListener(preferenceListener)
        preferenceListener = null
    }

    fun startListening() {
        // The listener receives this config and the injected scope, and stays registered until
        // release.
        preferenceListener = PushPreferenceChangeListener(scope, this)
        preferences.getSharedPrefs().registerOnSharedPreferenceChangeListener(preferenceListener)
    }
}
