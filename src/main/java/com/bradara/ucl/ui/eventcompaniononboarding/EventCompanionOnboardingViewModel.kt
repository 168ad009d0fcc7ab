/*
 * Runs the event companion onboarding flow as a sequence of sub-screens held in `state`.
 * Construction picks the first sub-screen from the two skip flags and the login status, and `init`
 * then refreshes tickets and benefits, tracks that first screen and may fill `languagePrompt`.
 * Login, the current-account button and the going-to answer all lead through
 * `continueWithTickets`, the ticket statistics, an optional fan pass benefit check and the
 * notification permission screen. Each of these paths can post a city on `citySelectionEvent`.
 * `changeToScreen` is the shared way to move between screens, and Rx subscriptions for login
 * status and settings returns are kept in `disposables` until `onCleared`.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.SingleLiveEvent
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TicketHoldersTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenStateModel
import com.bradara.feature.eventcompanion.IBaseECOnboardingScreenViewModel
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.eventcompanion.api.settings.EcSettingsRepository
import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.getLogInScreenTranslations
import com.bradara.feature.eventcompanion.utils.getNotificationPermissionTranslations
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.fanpass.FanPassStrings
import com.bradara.feature.fanpass.onboarding.models.FanPassOnboardingTranslations
import com.bradara.feature.fanpass.preview.flow.AutologinWebviewOnLogIn
import com.bradara.feature.fanpass.preview.flow.UpdateFanPassScreen
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import com.bradara.idp.Idp
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model built through the assisted `Factory`. The competition id and the two skip flags come
 * from the caller, and every other dependency is injected. It also serves as the lifecycle
 * observer and as the notification permission view model for the onboarding screens.
 */
class EventCompanionOnboardingViewModel
    @AssistedInject
    internal constructor(
        @ApplicationContext internal val context: Context,
        @Assisted internal val competitionId: String,
        @Assisted("skipTicketRefresh") private val skipTicketRefresh: Boolean,
        @Assisted("skipStartTracking") private val skipStartTracking: Boolean,
        internal val spectatorAnalyticsHelper: SpectatorAnalyticsHelper,
        internal val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        private val competitionSwitcher: CompetitionSwitcher,
        internal val activeCityService: EventCompanionActiveCityService,
        internal val languageService: ECLanguageService,
        internal val preferences: Preferences,
        internal val navigator: Navigator,
        private val notificationPermissionViewModel: NotificationPermissionViewModel,
        private val competitionGetterHelper: CompetitionGetterHelper,
        internal val autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
        internal val updatePassScreen: UpdateFanPassScreen,
        internal val autologinWebviewOnLogIn: AutologinWebviewOnLogIn,
        internal val eventCompanionMapper: EventCompanionMapper,
        internal val rsRepository: RSRepository,
        internal val ecSettingsRepository: EcSettingsRepository,
        internal val competitionStructureRepository: CompetitionStructureRepository,
    ) : ViewModel(),
        DefaultLifecycleObserver,
        IBaseECOnboardingScreenViewModel,
        INotificationPermissionViewModel {
        val navigationEvent = SingleLiveEvent<String?>()
        // Carries the city the onboarding ends with: the first city from `activeCityService`, the
        // chosen host city, or null when there is none. It is set with `postValue`, so lambdas and
        // coroutines can post to it from any thread.
        internal val citySelectionEvent = SingleLiveEvent<EventCompanionCity?>()

        // Read once when the view model is built. Missing fan pass content counts as disabled, and
        // the value is not refreshed afterwards.
        val fanPassEnabled =
            rsRepository.getContentByType(CoreContent.Type.FAN_PASS, competitionId)?.enabled == true

        // Holds the login status subscription and every settings-return subscription made in
        // `requestPermission`; all of them are disposed together in `onCleared`.
        private val disposables = CompositeDisposable()

        internal val onFaqLinkClicked: () -> Unit = OpenFaqsAction(this)
        // The Boolean from the preview screen is ignored, and going back always moves on to the
        // notification step.
        private val onFanPassBackClicked: (Boolean) -> Unit = {
            continueToNotificationWithTickets()
        }
        // Sets the flag before leaving for the browser, so that `onResume` can refetch benefits
        // when the user comes back to the preview screen.
        private val onBenefitClicked: (String) -> Unit = { benefitUrl ->
            pendingFanPassReturn = true
            autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(benefitUrl))
        }

        override var progress: Float? = null
        // Stays true from a benefit click until the next `onResume` that finds the preview screen
        // showing; only that resume clears it and refetches.
        internal var pendingFanPassReturn = false
        // The current login status subscription. It is kept apart from `disposables` so it can be
        // removed before a new one is made or before logout.
        private var loginStatusDisposable: Disposable? = null

        // Picks the first sub-screen. With neither skip flag set, it is the login screen, and the
        // start of onboarding is tracked. Otherwise a logged-in user gets the fan pass preview and
        // a logged-out user gets the fan pass onboarding screen. For example, skipTicketRefresh =
        // true, skipStartTracking = false and no login gives FanPassOnboardingScreen and tracks
        // the "Start onboarding - Fan pass variant" click.
        override val state: MutableStateFlow<EventCompanionOnboardingScreenStateModel> =
            MutableStateFlow(
                EventCompanionOnboardingScreenStateModel(
                    subScreen =
                        if (!skipTicketRefresh && !skipStartTracking) {
                            // Launched from inside the property initializer and run on the default
                            // dispatcher, so the tracking call goes on while construction
                            // continues.
                            viewModelScope.launch(Dispatchers.Default) {
                                spectatorAnalyticsHelper.trackSurfaceWemberLogin(
                                    competitionGetterHelper
                                        .getCompetition(competitionId)
                                        .competitionCode,
                                )
                            }
                            SpectatorAnalyticsHelper.trackClick("Start onboarding", "spectator", null)
                            // The continue button reads this competition's tickets from the local
                            // data source when it is pressed, and uses an empty list if there are
                            // none.
                            ECOSubScreen.LogInScreen(
                                translations = languageService.getLogInScreenTranslations(competitionId),
                                isUserLoggedIn = IdpHelper.isUserLoggedIn(),
                                onEagleHeadClicked = { openLoginRegisterScreen() },
                                onUseAnotherAccountClicked = { onUseAnotherAccountClicked() },
                                onContinueWithCurrentAccountClicked = {
                                    continueWithTickets(ticketsAndBenefitsRepository.localDataSource.getTicketsByCompetition()[competitionId].orEmpty())
                                },
                                isFanPassEnabled = fanPassEnabled,
                            )
                        } else if (IdpHelper.isUserLoggedIn()) {
                            // `showBackNavigation = true` is what makes `trackScreen` record this
                            // screen as the onboarding preview, not the front page.
                            ECOSubScreen.FanPassPreviewScreen(
                                competitionId = competitionId,
                                onFaqLinkClicked = onFaqLinkClicked,
                                onBackNavigationClicked = onFanPassBackClicked,
                                onBenefitClicked = onBenefitClicked,
                                continueButtonText = languageService.translate(competitionId, ECStrings.CONTINUE_BUTTON),
                                showBackNavigation = true,
                            )
                        } else {
                            // Here the fan pass variant click is tracked only when start tracking
                            // is not skipped. The preview branch above tracks no click at all.
                            if (!skipStartTracking) {
                                val competitionCode = competitionGetterHelper.getCompetition(competitionId).competitionCode
                                SpectatorAnalyticsHelper.trackClick(
                                    "Start onboarding - Fan pass variant",
                                    competitionCode,
                                    "spectator_start_fan_pass_onboarding",
                                )
                            }
                            ECOSubScreen.FanPassOnboardingScreen(
                                onContinueWithTicketHolderClicked = { openLoginRegisterScreen() },
                                translations =
                                    FanPassOnboardingTranslations(
                                        title = languageService.translate(competitionId, FanPassStrings.FANPASS_ONBOARDING_TITLE),
                                        subtitle = languageService.translate(competitionId, FanPassStrings.FANPASS_ONBOARDING_SUBTITLE),
                                        loginOrRegister = languageService.translate(competitionId, FanPassStrings.FANPASS_ONBOARDING_LOGIN_OR_REGISTER),
                                    ),
                            )
                        },
                ),
            )

        // Null means no language prompt is shown. It is declared above `init` because Kotlin runs
        // property initializers and `init` in the order they are written.
        val languagePrompt: MutableStateFlow<LanguagePromptData?> = MutableStateFlow(null)

        // Runs after `state` and `languagePrompt` have been initialized, so `trackScreen` sees the
        // first sub-screen chosen above.
        init {
            if (!skipTicketRefresh) {
                // A caller that has just refreshed tickets can pass skipTicketRefresh to avoid a
                // second forced fetch here.
                refreshTicketRepository()
            }
            trackScreen(state.value.subScreen)

            // Offer the language alert when the language service asks for it
            if (languageService.needsLanguageUpdate(competitionId)) {
                // The prompt texts are looked up once, in the competition's current language, when
                // the view model is built.
                languagePrompt.value = LanguagePromptData(
                    title = languageService.getTranslation(competitionId, ECStrings.LANGUAGE_ALERT_TITLE),
                    subTitle = languageService.getTranslation(competitionId, ECStrings.LANGUAGE_ALERT_SUBTITLE),
                    cta = languageService.getTranslation(competitionId, ECStrings.LANGUAGE_ALERT_CTA),
                )
            }
        }

        @SuppressLint("LogNotTimber")
        private fun refreshTicketRepository() {
            viewModelScope.launch {
                try {
                    // The two updates run in sequence. If the ticket fetch throws, the
                    // benefits are not fetched.
                    withContext(Dispatchers.Default) {
                        ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(forceCall = true)
                        ticketsAndBenefitsRepository.getUserBenefits(competitionId, forceHttp = true)
                    }
                } catch (exception: Exception) {
                    // A missing connection is dropped silently. Any other exception is only
                    // logged, and the onboarding flow carries on.
                    if (exception is UnknownHostException) {
                        // UnknownHostException indicates that the client does not have an internet connection.
                    } else {
                        Log.d(
                            "EventCompanionOnboardingViewModel",
                            "Exception: ${exception.localizedMessage}",
                        )
                    }
                }
            }
        }

        // Posts the first configured city, or null when the competition has none. The permission
        // screen uses this as its way out.
        override fun dismiss() {
            viewModelScope.launch {
                citySelectionEvent.postValue(activeCityService.getCities(competitionId).firstOrNull())
            }
        }

        // The permission state and the prompt bookkeeping below are passed straight to the shared
        // notification permission view model.
        override val permissionState: StateFlow<Boolean>
            get() = notificationPermissionViewModel.permissionState

        // A grant, and any return from the system settings whatever its result, moves the user on
        // past the permission screen.
        override fun enableNotifications(data: NotificationPermissionStateChangeData) {
            dismiss()
        }

        override fun markPromptShown() {
            notificationPermissionViewModel.markPromptShown()
        }

        override fun requestPermission(
            context: Context,
            data: NotificationPermissionStateChangeData,
        ) {
            // Nothing happens when no base activity can be found for the context. Otherwise the
            // system notification settings open through the activity's launcher.
            ContextHelper.getBaseActivity(context)?.let { activity ->
                val intent = context.notificationSettingsIntent()
                activity.settingsLauncher.launch(intent)
                // The tracked destination is the class name of the first activity that resolves
                // the settings intent, not a URL.
                val settingsActivityName =
                    context.packageManager
                        .queryIntentActivities(intent, 0)
                        .first()
                        .activityInfo.name
                GlobalTrackerHelper.Click.trackOutboundLink(source = "System settings - Notifications", destinationURL = settingsActivityName)
                // Each emission from the activity's subject, such as a return from settings, calls
                // `enableNotifications` and so `dismiss`. Each call to this method adds one more
                // subscription.
                val disposable =
                    activity.publishSubject.subscribe {
                        enableNotifications(data)
                    }
                disposable?.let { disposables.add(it) }
            }
        }

        override fun getAppName(): String = notificationPermissionViewModel.getAppName()

        // Disposing the composite also ends the login status subscription, because
        // `openLoginRegisterScreen` adds it there as well.
        override fun onCleared() {
            super.onCleared()
            disposables.dispose()
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        // The refetch runs only after a benefit click made from the preview screen. The flag is
        // cleared first, so each return from the browser causes at most one forced benefits fetch.
        override fun onResume(owner: LifecycleOwner) {
            if (state.value.subScreen is ECOSubScreen.FanPassPreviewScreen && pendingFanPassReturn) {
                pendingFanPassReturn = false
                viewModelScope.launch {
                    ticketsAndBenefitsRepository.getUserBenefits(competitionId, forceHttp = true)
                }
            }
        }

        // Only records the push opt-in as a user property; it does not change the permission
        // itself.
        override fun setTrackingOptIn(isOptedIn: Boolean) {
            GlobalTrackerHelper.UserProperty.trackPushStatus(isOptedIn)
        }

        override fun isPromptShown(): Boolean = notificationPermissionViewModel.isPromptShown()

        override fun disableNotifications(data: NotificationPermissionStateChangeData) {
            notificationPermissionViewModel.disableNotifications(data)
        }

        // When notifications are off, the permission screen comes first, and its continue button
        // posts the first city. Otherwise the first city is posted at once. Onboarding is marked
        // done in both cases, even before the user leaves the permission screen.
        private fun continueToNotificationWithTickets() {
            if (!context.areNotificationsEnabled()) {
                changeToScreen(
                    ECOSubScreen.NotificationPermissionScreen(
                        translations = languageService.getNotificationPermissionTranslations(competitionId),
                        onContinueWithTickets = {
                            citySelectionEvent.postValue(activeCityService.getCities(competitionId).firstOrNull())
                        },
                    ),
                )
            } else {
                citySelectionEvent.postValue(activeCityService.getCities(competitionId).firstOrNull())
            }
            preferences.setOnboardingDone(true, competitionId = competitionId)
        }

        // Gets the host cities when the going-to answer is YES, and an empty list for any other
        // answer. Only the first city is used. An empty list saves no city and posts null.
        internal fun handleSingleCitySelection(selectedCities: List<EventCompanionCity>) {
            preferences.setOnboardingDone(true, competitionId = competitionId)
            val activeCity = selectedCities.firstOrNull()
            activeCity?.let {
                preferences.saveActiveCity(it, competitionId)
                activeCityService.updateActiveCity(it, competitionId)
                // The settings update runs alongside the screen change below, so the city event
                // can be posted before the default settings are stored.
                viewModelScope.launch {
                    val gameScheduleTags =
                        competitionStructureRepository.fetchGameScheduleTags(competitionId)
                    // The default settings depend on the fetched game schedule tags and on the
                    // chosen city id, so they are built inside the coroutine after the fetch.
                    val settings =
                        EventCompanionMapper.createDefaultSettings(
                            competitionId = competitionId,
                            activeCityId = it.id,
                            environment = eventCompanionMapper.environment,
                            gameScheduleTags = gameScheduleTags,
                        )
                    ecSettingsRepository.updateSettings(
                        competitionId = competitionId,
                        settings = settings,
                        activeCity = it,
                    )
                }
            }

            // Same notification branch as `continueToNotificationWithTickets`, but it posts the
            // selected city, or null, instead of the first configured city.
            if (!context.areNotificationsEnabled()) {
                changeToScreen(
                    ECOSubScreen.NotificationPermissionScreen(
                        translations = languageService.getNotificationPermissionTranslations(competitionId),
                        onContinueWithTickets = { citySelectionEvent.postValue(activeCity) },
                    ),
                )
            } else {
                citySelectionEvent.postValue(activeCity)
            }
        }

        // Screens are compared by class only. A new screen of the class already shown is dropped,
        // even if its texts or callbacks differ; for example, a second LoadingTicketsScreen is
        // ignored. Tracking happens right away, and the state update is launched on
        // `viewModelScope`, which runs it immediately when the call comes from the main thread.
        internal fun changeToScreen(screen: ECOSubScreen) {
            if (screen::class != state.value.subScreen::class) {
                trackScreen(screen)
                viewModelScope.launch {
                    state.update { currentState -> currentState.copy(subScreen = screen) }
                }
            }
        }

        // Maps each sub-screen to its tracking definition. The loading and benefit-check screens
        // map to null and return early, so they are never tracked.
        private fun trackScreen(screen: ECOSubScreen) {
            val competition = competitionGetterHelper.getCompetition(competitionId)

            val screenData =
                when (screen) {
                    is ECOSubScreen.LoadingTicketsScreen, is ECOSubScreen.CheckingBenefitsScreen -> null

                    is ECOSubScreen.LogInScreen -> {
                        // A login screen built while fan pass is enabled is tracked as "fanpass
                        // login", otherwise as "login". Both use the same screen name suffix as
                        // the fan pass onboarding screen.
                        val funnelStep = if (screen.isFanPassEnabled) "fanpass login" else "login"
                        ScreenTrackingDefinition(
                            pageType = "priming",
                            innerPageSubType = funnelStep,
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/login/",
                            competition = competition,
                        )
                    }

                    is ECOSubScreen.NoTicketsScreen ->
                        ScreenTrackingDefinition(
                            pageType = "error",
                            innerPageSubType = "spectators",
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/nomatches/",
                            competition = competition,
                        )

                    is ECOSubScreen.SelectHostCityScreen ->
                        ScreenTrackingDefinition(
                            pageType = "list of cities",
                            innerPageSubType = "spectators",
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/pickhostcity/",
                            competition = competition,
                        )

                    is ECOSubScreen.TicketsScreen ->
                        ScreenTrackingDefinition(
                            pageType = "list of matches",
                            innerPageSubType = "spectators",
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/yourmatches/",
                            competition = competition,
                        )

                    is ECOSubScreen.NotificationPermissionScreen ->
                        ScreenTrackingDefinition(
                            pageType = "priming",
                            innerPageSubType = "push notifications",
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/primingforpush/",
                            competition = competition,
                        )

                    is ECOSubScreen.FanPassOnboardingScreen ->
                        ScreenTrackingDefinition(
                            pageType = "priming",
                            innerPageSubType = "fanpass login",
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/login/",
                            competition = competition,
                        )

                    is ECOSubScreen.FanPassPreviewScreen -> {
                        // The back-navigation flag marks a preview opened from onboarding. Every
                        // preview built in this view model passes true, which gives "preview",
                        // "onboarding", "spectators" and "onboarding/spec/fanpass/".
                        val isFromOnboarding = screen.showBackNavigation
                        val pageName = if (isFromOnboarding) "preview" else "front"
                        val contentType = if (isFromOnboarding) "onboarding" else "spectators"
                        val subSiteSection = if (!isFromOnboarding) "fanpass" else "spectators"
                        val url = if (isFromOnboarding) "onboarding/spec/fanpass/" else "spec/fanpass/"

                        ScreenTrackingDefinition(
                            pageType = "pass",
                            innerPageSubType = pageName,
                            contentSection2 = contentType,
                            contentSection1 = subSiteSection,
                            screenNameSuffix = url,
                            competition = competition,
                        )
                    }

                    is ECOSubScreen.GoingToScreen ->
                        ScreenTrackingDefinition(
                            pageType = "query",
                            innerPageSubType = "spectators",
                            contentSection2 = "onboarding",
                            contentSection1 = "spectators",
                            screenNameSuffix = "onboarding/spec/cityattendance/",
                            competition = competition,
                        )
                } ?: return

            // Screen tracking needs an Application, so the application context is cast to one
            // here.
            trackScreenWithConfig(context.applicationContext as Application, screenData)
        }

        // The earlier login subscription is removed before logout, so it can no longer call
        // `continueWithTickets`. The state is then set directly rather than through
        // `changeToScreen`. This replaces the login screen even though its class is unchanged, so
        // the new login status is shown, but no screen tracking is sent.
        internal fun onUseAnotherAccountClicked() {
            SpectatorAnalyticsHelper.trackClick("Change account", "spectator", null)
            loginStatusDisposable?.let { disposables.remove(it) }
            Idp.getInstance().logout(null)
            state.update { currentState -> currentState.copy(subScreen =
                ECOSubScreen.LogInScreen(
                    translations = languageService.getLogInScreenTranslations(competitionId),
                    isUserLoggedIn = IdpHelper.isUserLoggedIn(),
                    onEagleHeadClicked = { openLoginRegisterScreen() },
                    onUseAnotherAccountClicked = { onUseAnotherAccountClicked() },
                    onContinueWithCurrentAccountClicked = {
                        continueWithTickets(ticketsAndBenefitsRepository.localDataSource.getTicketsByCompetition()[competitionId].orEmpty())
                    },
                    isFanPassEnabled = fanPassEnabled,
                ),
            ) }
        }

        // Any emission from the login status observable continues the flow with the competition's
        // tickets. They are read from the local data source at the moment of the emission, so the
        // list can be empty if the ticket refresh has not finished.
        internal fun openLoginRegisterScreen() {
            val loginManagerProvider = UefaCoreConfiguration.current.loginManagerProvider
            loginStatusDisposable?.let { disposables.remove(it) }
            val disposable =
                IdpHelper.loginStatusObservable().subscribe {
                    continueWithTickets(ticketsAndBenefitsRepository.localDataSource.getTicketsByCompetition()[competitionId].orEmpty())
                }
            // The login page starts from the shown activity (this view model holds the application's context).
            navigator.provideActivityScope { activity ->
            loginManagerProvider.openLoginPage(
                activity,
                LoginManagerProvider.LoginPageType.LOGIN,
                RegCampaignConstants.SPECTATOR,
                competitionSwitcher.getCompetition(),
            )
            }
            // Each call replaces the earlier subscription. The last one is disposed in onCleared.
            loginStatusDisposable = disposable
            disposables.addAll(disposable)
        }

        @SuppressLint("LogNotTimber")
        internal fun continueToFanPassFlow(onRewardsEmpty: () -> Unit) {
            changeToScreen(
                ECOSubScreen.CheckingBenefitsScreen(
                    translations = languageService.translate(competitionId, FanPassStrings.FANPASS_CHECKING_BENEFITS),
                ),
            )
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        ticketsAndBenefitsRepository.getUserBenefits(competitionId, forceHttp = true)
                    }
                } catch (exception: Exception) {
                    if (exception !is UnknownHostException) {
                        Log.d(
                            "EventCompanionOnboardingViewModel",
                            "Exception: ${exception.localizedMessage}",
                        )
                    }
                }

                // The choice reads the benefits again without forcing HTTP, so it is still made
                // when the forced fetch above failed.
                if (ticketsAndBenefitsRepository.getUserBenefits(competitionId, forceHttp = false).isNotEmpty()) {
                    changeToScreen(
                        ECOSubScreen.FanPassPreviewScreen(
                            competitionId = competitionId,
                            onFaqLinkClicked = onFaqLinkClicked,
                            onBackNavigationClicked = onFanPassBackClicked,
                            onBenefitClicked = onBenefitClicked,
                            continueButtonText = languageService.translate(competitionId, ECStrings.CONTINUE_BUTTON),
                            showBackNavigation = true,
                        ),
                    )
                } else {
                    // With no benefits, the caller decides what comes next;
                    // `continueAfterOnboardingDoneWithTickets` passes the notification step.
                    onRewardsEmpty()
                }
            }
        }

        // Shows the loading screen, updates the active city from the tickets as of now, and maps
        // the tickets to places. The list is cast to EventCompanionTicket, so every element must
        // be of that type. No places leads to the going-to question; otherwise the ticket
        // statistics path follows.
        internal fun continueWithTickets(tickets: List<*>) {
            changeToScreen(
                ECOSubScreen.LoadingTicketsScreen(
                    translations = languageService.translate(competitionId, ECStrings.ONBOARDING_LOADING_TICKETS),
                ),
            )
            activeCityService.updateActiveCityBasedOnExistingTickets(Calendar.getInstance().time)
            viewModelScope.launch {
                val places = eventCompanionMapper.mapAndSortTickets(tickets as List<EventCompanionTicket>, false)
                if (places.isEmpty()) {
                    openGoingToSubscreen()
                } else {
                    continueAfterOnboardingDoneWithTickets(places)
                }
            }
        }

        // Builds the "going to" question and pre-selects an answer. With a host city count other
        // than one, YES is chosen only when an active city is saved. With exactly one host city,
        // the stored negative response picks YES for false and NO for true. When no response is
        // stored, nothing is pre-selected.
        internal suspend fun openGoingToSubscreen() {
            val hostCities = rsRepository.getEventCompanionCities(competitionId)
            val answerForQuestion =
                if (hostCities.size != 1) {
                    if (preferences.getActiveCity(competitionId) != null) EcSettingsSingleCity.Option.YES else null
                } else {
                    val negativeResponse =
                        ecSettingsRepository.getSingleCityNegativeResponse(competitionId) as SingleCityNegativeResponse?
                    when (negativeResponse?.negativeResponse) {
                        false -> EcSettingsSingleCity.Option.YES
                        true -> EcSettingsSingleCity.Option.NO
                        else -> null
                    }
                }

            val onSkipClicked = { continueToNotificationWithTickets() }
            // Only the YES index passes the host cities on. NO, or no selection (null), passes an
            // empty list, so no city is saved.
            val onContinueClicked = { selectedOptionIndex: Int? ->
                if (selectedOptionIndex == EcSettingsSingleCity.Option.YES.optionIndex) {
                    handleSingleCitySelection(hostCities)
                } else {
                    handleSingleCitySelection(emptyList())
                }
            }

            // The title uses the remote host city config, not `hostCities` above. "%s" is replaced
            // only when the config has exactly one entry, and a missing English name puts in an
            // empty string; for example, "Going to %s?" with one city named X becomes "Going to
            // X?".
            val hostCitiesConfig =
                rsRepository.getContentByType(CoreContent.Type.EVENT_COMPANION, competitionId)?.hostCities

            var title = languageService.translate(competitionId, ECStrings.ONBOARDING_GOING_TO_TITLE)
            if (hostCitiesConfig != null && hostCitiesConfig.size == 1) {
                val cityName = hostCitiesConfig.firstOrNull()?.cityNameENG ?: ""
                title = title.replace("%s", cityName)
            }
            val subtitle = languageService.translate(competitionId, ECStrings.ONBOARDING_GOING_TO_SUBTITLE)
            // Keys are the option indexes that `onContinueClicked` compares against, so the map
            // and that check must use the same enum values.
            val options =
                mapOf(
                    EcSettingsSingleCity.Option.YES.optionIndex to languageService.translate(competitionId, ECStrings.ONBOARDING_GOING_TO_YES_OPTION),
                    EcSettingsSingleCity.Option.NO.optionIndex to languageService.translate(competitionId, ECStrings.EC_SETTINGS_NO),
                )

            changeToScreen(
                ECOSubScreen.GoingToScreen(
                    title = title,
                    subtitle = subtitle,
                    options = options,
                    selectedOption = answerForQuestion,
                    continueButtonText = languageService.translate(competitionId, ECStrings.CONTINUE_BUTTON),
                    onContinueClicked = onContinueClicked,
                    onOptionSelected = OpenGoingToSubscreenOptionHandler(this),
                    onSkipClicked = onSkipClicked,
                ),
            )
        }

        // Sends five ticket holder statistics, then moves to the fan pass check or straight to
        // notifications. For example, two places whose matches hold 1 fake + 0 real and 0 fake + 2
        // real tickets give 3 tickets, 2 matches, 2 host cities and a fake flag of false.
        internal fun continueAfterOnboardingDoneWithTickets(placesWithTicketPurchase: List<ECOPlace>) {
            val competition = competitionGetterHelper.getCompetition(competitionId).competitionCode
            val hostCitiesNumber = placesWithTicketPurchase.size
            val matches =
                placesWithTicketPurchase
                    .flatMap { place ->
                        place.matches
                    }
            val fakeTicketsCount = matches.sumOf { matchWithTicketPurchase -> matchWithTicketPurchase.fakeTicketsCount }
            val realTicketsCount = matches.sumOf { matchWithTicketPurchase -> matchWithTicketPurchase.realTicketsCount }
            val tags =
                matches
                    .flatMap { matchWithTicketPurchase ->
                        matchWithTicketPurchase.tags
                    }.distinct()
            val ticketsNumber = fakeTicketsCount + realTicketsCount
            val matchIds = matches.map { matchWithTicketPurchase -> matchWithTicketPurchase.matchId }
            // True only when no real ticket exists, which includes the case of no matches at all.
            val fakeTickets = realTicketsCount == 0
            // The tags left after removing any that equal a match id. For example, tags [A, m1]
            // and match ids [m1] leave [A], which is the list reported below.
            val disabledTags = tags.toMutableList().apply { removeAll(matchIds) }
            String.format("Tags - %s", tags.joinToString("|"))

            GlobalTrackerHelper.TicketHolders.trackTicketHolders(
                TicketHoldersTrackingDefinition(
                    "ticket_holder_tags",
                    String.format("Tags - %s", disabledTags.joinToString("|")),
                    competition,
                ),
            )
            GlobalTrackerHelper.TicketHolders.trackTicketHolders(
                TicketHoldersTrackingDefinition(
                    "ticket_holder_tickets_no",
                    String.format("Number of tickets - %s", ticketsNumber),
                    competition,
                ),
            )
            GlobalTrackerHelper.TicketHolders.trackTicketHolders(
                TicketHoldersTrackingDefinition(
                    "ticket_holder_matches_no",
                    String.format("Number of matches - %s", matchIds.size),
                    competition,
                ),
            )
            GlobalTrackerHelper.TicketHolders.trackTicketHolders(
                TicketHoldersTrackingDefinition(
                    "ticket_holder_cities_no",
                    String.format("Number of host cities - %s", hostCitiesNumber),
                    competition,
                ),
            )
            GlobalTrackerHelper.TicketHolders.trackTicketHolders(
                TicketHoldersTrackingDefinition(
                    "ticket_holder_fake",
                    String.format("Fake ticket - %b", fakeTickets),
                    competition,
                ),
            )
            SpectatorAnalyticsHelper.trackClick("Continue with current account", "spectator", null)
            // The fan pass benefit check runs only for a logged-in user with fan pass enabled.
            // With no benefits found, it falls back to the same notification step as the else
            // branch.
            if (fanPassEnabled && IdpHelper.isUserLoggedIn()) {
                continueToFanPassFlow {
                    continueToNotificationWithTickets()
                }
            } else {
                continueToNotificationWithTickets()
            }
        }

        companion object {}

        // The two Boolean parameters share a type, so the names given in @Assisted must match the
        // constructor's names for Dagger to tell them apart.
        @AssistedFactory
        interface Factory {
            fun create(
                competitionId: String,
                @Assisted("skipTicketRefresh") skipTicketRefresh: Boolean,
                @Assisted("skipStartTracking") skipStartTracking: Boolean,
            ): EventCompanionOnboardingViewModel
        }
    }
