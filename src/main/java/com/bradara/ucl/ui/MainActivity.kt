/*
 * Hosts the app's main screen. On creation it checks that a bundled drawable loads, counts
 * launches and sets up push and crash reporting, then builds the audio player sheet, toolbar and
 * bottom navigation. If the drawable is missing it hands over to the sideloading warning screen
 * instead. Incoming intents wait in pendingIntent and go to the deep link resolver from onCreate,
 * onNewIntent, setupViews and onResumeFragments. Most MainNav calls are forwarded to the injected
 * Navigator or BottomNavigationController, and onSettingsLoaded reruns setupViews. Each resume
 * adds competition and country subscriptions to a disposable set that onPause clears; isPaused
 * marks the time in between.
 */
package com.bradara.ucl.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pushwoosh.Pushwoosh
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.pushwoosh.notification.VibrateType
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.country.CountryApiFactory
import com.bradara.android.core.api.country.CountryRepository
import com.bradara.android.core.base.Openers
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.UefaSnackbar
import com.bradara.android.core.helper.FavouriteTeamChangeListener
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.helper.SideloadingDetector
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.browser.InAppBrowserFragmentBuilder
import com.bradara.android.core.util.MainNav
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.map.presentation.MapModule
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.feature.podcast.presentation.AudioStreamEventTracker
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.GamingHubListener
import com.bradara.theme.CompetitionThemeMapper
import com.bradara.ucl.databinding.ActivityMainBinding
import com.bradara.ucl.di.navigation.LegacyNavigatorImpl
import com.bradara.ucl.di.openers.NotificationSettingsOpenerImpl
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.UpdateHelper
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.push.UclPushwooshHelper
import com.bradara.ucl.ui.bottomnavigation.BottomNavigationController
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionSpectatorCardService
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragment
import com.bradara.ucl.ui.viewmodel.GtmTestViewModel
import com.bradara.ucl.widget.MatchWidgetUpdateScheduler
import com.bradara.uel.R
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), MainNav, FavouriteTeamChangeListener {
    /**
     * Handler bound to the main looper, so anything posted to it runs on the UI thread.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Whether the audio menu group is shown. The live flag observer in onStart sets it,
     * onPrepareMenu reads it, and the saved instance state keeps it across recreation.
     */
    private var showRadioButtonState = false
    /**
     * Compose state read by hideSnackbar: only while it is true is the snackbar area recomposed
     * with the radio content.
     */
    internal val radioActive = mutableStateOf(false)
    /**
     * Latest launch or new intent not yet routed; handlePendingIntent takes it and clears it, so
     * each intent is resolved once.
     */
    private var pendingIntent: Intent? = null
    internal val flagStateFlow = MutableStateFlow(false)

    private val audioShowViewModel: AudioShowViewModel by viewModels()
    internal val gtmTestViewModel: GtmTestViewModel by viewModels()
    /**
     * Assigned only when the resource check in onCreate passes; the view code below relies on
     * that.
     */
    internal lateinit var binding: ActivityMainBinding
    /**
     * Toolbar most recently passed to setSupportActionBar; while it is null, the navigation icon
     * updates return without doing anything.
     */
    private var toolbar: Toolbar? = null
    // Cleared on every pause, so each resume holds only its own subscriptions.
    private val disposables = CompositeDisposable()
    // True between onPause and onResume; late network answers check it before opening a screen.
    internal var isPaused = false

    @Inject lateinit var coroutineScope: CoroutineScope
    @Inject lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var appName: IAppName
    @Inject lateinit var sponsorsService: SponsorsService
    /**
     * Created in initAudioStreamPlayers, which runs only once cookie preferences exist; playStream
     * checks isInitialized before it uses this.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<ComposeView>

    @Inject
    lateinit var competitionThemeMapper: CompetitionThemeMapper

    @Inject
    lateinit var pollService: PollService

    @Inject
    lateinit var updateHelper: UpdateHelper

    @Inject
    lateinit var pushPreferences: PushPreferences

    @Inject
    lateinit var settingsHelperV2: SettingsHelperV2

    @Inject
    internal lateinit var preferences: Preferences

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var legacyNavigatorImpl: LegacyNavigatorImpl

    /**
     * Wrapped in dagger Lazy, so the resolver is built only when the first pending intent is
     * handled.
     */
    @Inject
    lateinit var deepLinkResolver: Lazy<DeepLinkResolver>

    @Inject
    lateinit var linkHelper: Lazy<LinkHelper>

    @Inject
    lateinit var spectatorCards: Lazy<EventCompanionSpectatorCardService>

    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    @Inject
    lateinit var bottomNavigationController: BottomNavigationController

    @Inject
    lateinit var matchEventNotificationService: MatchEventNotificationService

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var gameOpener: GameOpener

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    @Inject
    lateinit var openers: Openers

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Inject
    internal lateinit var hospitalityRepository: Lazy<HospitalityRepository>

    /**
     * Set by every configuration change this activity handles, not only a locale change;
     * onResumeFragments consumes it to rebuild the content.
     */
    private var languageChanged = false

    companion object {
        /**
         * Lives in the companion, so it survives new activity instances for the whole process and
         * the map module is claimed once.
         */
        @JvmField
        var mapModuleSetupDone = false
    }

    /**
     * Given to GamingHub in displayContent and taken back in onDestroy.
     */
    internal val gamingHubListener: GamingHubListener = GamingHubListenerImpl(this)

    /**
     * Registered in onCreate. Its onPrepareMenu runs again after each invalidateOptionsMenu call
     * from the live flag observer in onStart.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_main_activity, menu)
        }

        // Example: the live flag turns true, the observer sets showRadioButtonState and
        // invalidates the menu, and this pass shows the audio group. Each pass also refreshes the
        // back icon.
        override fun onPrepareMenu(menu: Menu) {
            if (showRadioButtonState) {
                menu.setGroupVisible(R.id.menu_audio, true)
            } else {
                menu.setGroupVisible(R.id.menu_audio, false)
            }

            updateNavigationIcon()
        }

        // The radio item starts the audio show; any other item is left to the activity and other menu providers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            (menuItem.itemId == R.id.menu_audio_play).also { if (it) playStream() }
    }

    /**
     * Order matters here. The legacy navigator and NavHelper get this activity before anything can
     * navigate. The resource check then chooses between the normal set-up and the sideloading
     * screen. The menu, identity sync and permission request run in both cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legacyNavigatorImpl.activity = this
        // The first activity in the process claims MapModule. If the module is already marked as
        // set up while this guard is still unset, start-up stops with an exception instead of
        // setting it up twice.
        if (!mapModuleSetupDone) {
            if (MapModule.isSetUp) {
                throw IllegalStateException("Already setup")
            }
            MapModule.isSetUp = true
            mapModuleSetupDone = true
        }

        // Copies the shared core configuration with this activity's injected openers, so core code
        // that opens screens uses the current instance.
        UefaCoreConfiguration.currentConfiguration =
            UefaCoreConfiguration.current.copy (
                openers = openers,
            )

        // Global entry point for code that navigates without holding the activity; it points at
        // the most recently created instance.
        NavHelper.mainNav = this

        // A missing bundled drawable means the app was sideloaded without its resources
        val isAppOkay = try {
            Timber.d("Trying to load the drawable ic_goal")
            // Only the exception matters; the loaded drawable is discarded.
            ContextCompat.getDrawable(this, R.drawable.ic_goal)
            Timber.d("Drawable ic_goal successfully loaded")
            true
        } catch (e: Resources.NotFoundException) {
            Timber.e(e)
            GlobalTrackerHelper.App.trackInstallerEvent(this, "app_sideloaded_error")
            false
        }

        // A missing value counts as 0, so the first launch stores 1. The launch is counted even
        // when the resource check fails.
        val launchCount = UclPreferences.getDefaultPreferences(this).getInt("PREF_APPLICATION_LAUNCH_COUNT", 0) + 1
        UclPreferences.getDefaultPreferences(this).edit {
            putInt("PREF_APPLICATION_LAUNCH_COUNT", launchCount)
        }

        if (isAppOkay) {
            binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
            setContentView(binding.root)

            // The window background takes the theme colour, so the default window colour does not
            // show behind the fragments.
            window.decorView.setBackgroundColor(themeProvider.theme.colors.background.primary.toArgb())

            // A missing stored value counts as 0. Push channels are rebuilt only when the stored
            // value is below the configured minimum: with a minimum of 2, a stored 0 triggers
            // updatePushChannelList and a stored 2 skips it.
            val hasNewPushChannel = updateHelper.pushPreferences.sharedPreferences
                .getInt("PREF_LAST_UPDATE_PUSH_CHANNEL", 0) >= UefaCoreConfiguration.current.pushChannelMinVersion

            // Registers with the push library without asking for the permission here;
            // POST_NOTIFICATIONS is requested separately in initNotificationPermissionsDialog.
            // Several notifications can stay on screen at once, and each one vibrates.
            Pushwoosh.getInstance().apply {
                PushwooshNotificationSettings.setMultiNotificationMode(true)
                PushwooshNotificationSettings.setVibrateNotificationType(VibrateType.ALWAYS)
                registerForPushNotificationsWithoutPermission { }
                if (!hasNewPushChannel) {
                    PushwooshHelper.updatePushChannelList(this@MainActivity)
                }
            }

            UclPushwooshHelper.setBadge(this)

            // The push device id doubles as the crash-report user id.
            val hwid = Pushwoosh.getInstance().hwid
            FirebaseCrashlytics.getInstance().setUserId(hwid)

            InAppManager.getInstance().postEvent("appStarted")
            // The splash dialog is shown on every creation, including recreation after a
            // configuration change.
            SplashScreenFragment().show(supportFragmentManager, null)

            // Schedules the match widget update with no delay; onPause makes the same call with
            // true as the last argument.
            MatchWidgetUpdateScheduler.schedule(applicationContext, 0L, false)

            // Only a fresh start takes the launch intent. handlePendingIntent clears the slot, so
            // the later call in setupViews finds nothing unless onNewIntent has filled it.
            if (savedInstanceState == null) {
                pendingIntent = intent
                handlePendingIntent()
            }

            setupViews(savedInstanceState)
        } else {
            // The activity finishes and then starts the warning screen, passing its own package
            // name as an extra.
            finish()
            val appPackageName = packageName
            startActivity(Intent(this, SideloadingDetector.SideloadingWarningActivity::class.java).apply {
                putExtra("EXTRA_PACKAGE_NAME", appPackageName)
            })
        }

        // Runs in both branches, so the menu provider is added even when the activity is
        // finishing.
        addMenuProvider(menuProvider)

        // Identity sync starts on every creation with a null argument, in the injected scope.
        IdpSyncController.getInstance(this, coroutineScope).syncFromAppStart(null)
        // Each finished sync is told in a snackbar.
        lifecycleScope.launch { observeIdpSync() }

        initNotificationPermissionsDialog()
    }

    /**
     * Registers the logged-in user with the gaming hub.
     */
    internal suspend fun gamingHubRegister() {
        GamingHubHelper.authorizeGamingHubUser()
    }

    /**
     * From Android 13, posting notifications needs a runtime permission. The request is made on
     * each creation until it is granted, with request code 0, and this class handles no result for
     * it.
     */
    private fun initNotificationPermissionsDialog() {
        lifecycleScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@MainActivity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        0
                    )
                }
            }
        }
    }

    /**
     * Runs from onCreate and again from onSettingsLoaded with a null bundle. Without cookie
     * preferences it enters the cookie phase and refreshes the remote settings. With them it
     * builds the audio player and the bottom navigation. Example: on a first launch with nothing
     * stored, showingCookies becomes true, the settings refresh and onboarding starts. A later
     * pass after consent takes the other branch and routes any pending intent.
     */
    fun setupViews(savedInstanceState: Bundle?) {
        if (UclPreferences.getCookiesPreferences(applicationContext).isEmpty()) {
            onboardingFlowManager.showingCookies = true
            loadSettings()
        } else {
            // set up audio streams from cached settings
            val audioShowModel = audioShowViewModel
            // Registering the view model as a lifecycle observer lets it follow this activity's
            // start and stop events.
            lifecycle.addObserver(audioShowModel)
            initAudioStreamPlayers(audioShowModel)

            displayContent { updateNavigationIcon() }
        }

        if (savedInstanceState == null) {
            // Onboarding starts only when consent is still missing on the very first launch;
            // otherwise a waiting deep link is routed now.
            if (UclPreferences.getCookiesPreferences(this).isEmpty() && UclPreferences.isFirstLaunch(this)) {
                showOnboardingIfNeeded()
            } else {
                handlePendingIntent()
            }
        }

        onboardingFlowManager.showingOnboarding = false
        onboardingFlowManager.showingConsent = false
    }

    private fun loadSettings() {
        // Runs on the IO dispatcher and is cancelled together with the activity's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            rsRepository.refreshSettings()
        }
    }

    private fun initAudioStreamPlayers(audioShowModel: AudioShowViewModel) {
        // BottomSheetBehavior.from throws unless the sheet view's layout params carry a bottom
        // sheet behavior, which requires a CoordinatorLayout parent.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContent)

        // An empty click listener makes the sheet consume taps, so they do not reach the views
        // beneath it.
        binding.bottomSheetContent.setOnClickListener { }
        binding.audioMiniPlayerContent.setContent {
            InitAudioStreamPlayersContent(this, audioShowModel)
        }

        // Ripple in the theme's secondary foreground colour, drawn over the mini player as touch
        // feedback, with no mask and no content layer.
        binding.audioMiniPlayerContent.foreground = RippleDrawable(ColorStateList.valueOf(themeProvider.theme.colors.foreground.secondary.toArgb()), null, null)

        binding.audioMiniPlayerContent.setOnClickListener {
            openExpandedAudioView(audioShowModel)
        }
    }

    private fun openExpandedAudioView(audioShowModel: AudioShowViewModel) {
        // Tracking happens only when show data is present. The sheet expands either way.
        audioShowViewModel.showData.value?.let { audioShowData ->
            GlobalTrackerHelper.Click.track(
                AudioStreamEventTracker.audioBarClickDefinition(
                    "Audio bar - Open expanded view",
                    audioShowData.title
                )
            )
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The full player is composed only while expanded.
        binding.bottomSheetContent.setContent {
            AudioStreamPlayersContent(this, audioShowModel)
        }
    }

    /**
     * Sets up the bottom navigation with the callback to run once content is shown, applies its
     * visibility and attaches the gaming hub listener.
     */
    internal fun displayContent(onContentDisplayed: () -> Unit) {
        bottomNavigationController.setup(binding.bottomNavigation, binding.bottomNavigationDivider, onContentDisplayed)
        bottomNavigationController.updateVisibility(binding.bottomNavigation, binding.bottomNavigationDivider)
        GamingHub.listener = gamingHubListener
    }

    /**
     * Called only for the changes this activity handles itself. Each one marks languageChanged, so
     * a rotation also triggers the rebuild in onResumeFragments. The icon is refreshed only when
     * the new orientation is portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        languageChanged = true
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateNavigationIcon()
        }
    }

    /**
     * Sets the back icon once the fragment back stack has at least one entry; with an empty stack
     * the current icon is left in place. Example: one pushed screen gives a count of 1, so the
     * back icon is set. removeNavigationIcon is what clears it.
     */
    internal fun updateNavigationIcon() {
        if (toolbar == null) {
            return
        }

        var icon: Drawable? = null

        val backStackEntryCount = supportFragmentManager.backStackEntryCount

        if (backStackEntryCount >= 1) {
            icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_backbutton)
        }

        if (icon != null) {
            toolbar?.navigationIcon = icon
        }
    }

    /**
     * Keeps its own reference because getMainToolbar and the icon updates need the Toolbar view
     * itself rather than the ActionBar wrapper; a tap on the navigation icon pops the navigator's
     * stack.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        this.toolbar = toolbar

        val supportActionBar = supportActionBar
        // Screens show their own titles in the toolbar, so the activity label is not shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        this.toolbar?.setNavigationOnClickListener(defaultToolbarNavigationClickListener)
        updateNavigationIcon()
    }

    override fun popBackStack() {
        navigator.popBackStack()
    }

    override fun invalidateNavigationIcon() {
        updateNavigationIcon()
    }

    override fun openFragment(fragment: Fragment) {
        navigator.navigateToFragment(fragment)
    }

    /**
     * Deep links that arrive while the activity is running come here and use the same pending slot
     * as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingIntent = intent
        handlePendingIntent()
    }

    /**
     * Copies the intent and clears the slot before resolving, so if resolving leads back into this
     * method the same intent is not processed twice.
     */
    internal fun handlePendingIntent() {
        pendingIntent?.let { pendingIntent ->
            val newIntent = Intent(pendingIntent)
            this.pendingIntent = null

            deepLinkResolver.get().resolve(newIntent)
        }
    }

    override fun openRootFragment(newFragment: Fragment, cleanFragmentStack: Boolean, signShown: Boolean) {
        navigator.pushFragment(newFragment, false, true, false)
    }

    override fun startOnboarding() {
        showOnboardingIfNeeded()
    }

    override fun showUpdateDialog(fragment: UpdateDialogFragment) {
        navigator.showUpdateDialog(fragment)
    }

    override fun withActivity(block: (Activity) -> Unit) {
        block(this)
    }

    override fun selectMenuEntry(menuType: CoreContent.Type) {
        binding.bottomNavigation.selectedItemId = menuType.menuEntryId()
    }

    /**
     * Opens the content of a bottom navigation entry by selecting it; the item listener shows its
     * screen.
     */
    override fun navigate(type: CoreContent.Type) {
        selectMenuEntry(type)
    }

    override fun openContent(type: CoreContent.Type) {
        navigate(type)
    }

    /**
     * A null url does nothing; a title, when given, is passed to the browser screen as the URL
     * description.
     */
    override fun openUrlWithTitle(url: String?, title: String?) {
        if (url != null) {
            navigator.navigateToFragment(InAppBrowserFragmentBuilder(url).apply { title?.let { urlDescription(it) } }.build())
        }
    }

    internal fun openHomeFeed() {
        openers.homeOpener.openHomeFeed(false)
    }

    /**
     * Opens the home feed, then selects the home item so the bottom bar matches the screen shown.
     */
    override fun navigateToHome() {
        openHomeFeed()
        BottomNavigationController.selectHomeItem(binding.bottomNavigation)
    }

    override fun navigateToMain() {
        navigateToHome()
    }

    override fun navigateToFeed() {
        navigate(CoreContent.Type.HOME)
    }

    /**
     * The screens ask the navigator for these by the names below: a top-level screen shows the
     * bottom navigation, a deeper one hides it, and each screen refreshes the toolbar icon.
     */
    override fun navigateToMatches() {
        showBottomNavigation()
    }

    override fun openMenu() {
        hideBottomNavigation()
    }

    override fun navigateToMore() {
        updateNavigationIcon()
    }

    /**
     * A full-screen player hides the audio player bar while it is shown and brings it back when
     * it stops.
     */
    override fun navigateToOnboarding() {
        hidePlayerBar()
    }

    override fun openSettings() {
        audioShowViewModel.setLiveButtonEnabled(true)
    }

    /**
     * The splash screen reports the remote settings as loaded.
     */
    override fun navigateToStandings() {
        onSettingsLoaded()
    }

    /**
     * The splash screen was dismissed: the first-run onboarding starts if it is due.
     */
    override fun navigateToNotifications() {
        startOnboarding()
    }

    override fun navigateToSplash() {
        SplashScreenFragment().show(supportFragmentManager, null)
    }

    /**
     * Shows the competition's content once onboarding is over: the bottom navigation with home
     * selected.
     */
    override fun navigateToCompetition() {
        // A cookie consent given after the settings loaded ends the cookie phase here; that pass
        // builds the bottom navigation.
        if (onboardingFlowManager.showingCookies) {
            onSettingsLoaded()
        }
        DisplayContentAction(this).invoke()
    }

    /**
     * Shows the bottom navigation for the loaded entries and redraws their icons.
     */
    internal fun setupBottomNavigation() {
        bottomNavigationController.updateVisibility(binding.bottomNavigation, binding.bottomNavigationDivider)
        bottomNavigationController.refresh(binding.bottomNavigation)
    }

    override fun addContentFragment(fragment: Fragment) {
        navigator.navigateToFragment(fragment)
    }

    /**
     * Shows the fragment as the new root, without a back stack entry.
     */
    internal fun setContentFragment(fragment: Fragment) {
        navigator.pushFragment(fragment, false, true, false)
    }

    /**
     * Starts the current audio show and opens the full player once the audio views exist.
     */
    internal fun playStream() {
        // Before the audio views exist (no cookie consent yet), only the stream starts and the
        // full player is not opened.
        restartAudioShow()
        if (::bottomSheetBehavior.isInitialized) {
            openExpandedAudioView(audioShowViewModel)
        }
    }

    override fun onFavouriteTeamChanged() {
        refreshBottomNavigation()
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    internal fun findVisibleFragment(): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it != null && it.isVisible }

    fun showFragment(fragment: BaseFragment) {
        navigator.showFragment(fragment, true, false)
    }

    /**
     * Hiding also turns off the live button. The divider is hidden together with the bar, and only
     * when the bar is currently visible.
     */
    override fun hideBottomNavigation() {
        audioShowViewModel.setLiveButtonEnabled(false)

        val bottomNavigation: View = binding.bottomNavigation
        val bottomNavigationDivider = binding.bottomNavigationDivider
        if (bottomNavigation.visibility == View.VISIBLE) {
            bottomNavigation.visibility = View.GONE
            bottomNavigationDivider.visibility = View.GONE
        }
    }

    /**
     * The controller decides which visibility to restore; the live button comes back with it.
     */
    override fun showBottomNavigation() {
        bottomNavigationController.restore(binding.bottomNavigation, binding.bottomNavigationDivider)
        audioShowViewModel.setLiveButtonEnabled(true)
    }

    override fun hidePlayerBar() {
        audioShowViewModel.setLiveButtonEnabled(false)
    }

    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, withSignSupport: Boolean, ignoreDuplicates: Boolean) {
        navigator.replaceFragment(fragment, addToBackStack, withSignSupport, ignoreDuplicates)
    }

    override fun pushFragment(fragment: Fragment, addToBackStack: Boolean) {
        if (addToBackStack) navigator.navigateToFragment(fragment) else navigator.pushFragment(fragment, false, true, false)
    }

    /**
     * When no show data has loaded, a null id is passed on to playAudioShow.
     */
    override fun restartAudioShow() {
        audioShowViewModel.playAudioShow(audioShowViewModel.showData.value?.id)
    }

    /**
     * Does nothing while finishing. Otherwise it ends the cookie phase and reruns setupViews with
     * no saved state, so the content is built and any waiting intent is routed.
     */
    override fun onSettingsLoaded() {
        if (!isFinishing) {
            onboardingFlowManager.showingCookies = false
            setupViews(null)
        }
    }

    /**
     * Skipped while finishing, so a late favourite-team change does not touch the views of a
     * closing activity.
     */
    override fun refreshBottomNavigation() {
        if (!isFinishing) {
            bottomNavigationController.refresh(binding.bottomNavigation)
        }
    }

    override fun removeNavigationIcon() {
        toolbar?.navigationIcon = null
    }

    override fun addFragment(newFragment: Fragment, addToBackStack: Boolean, withSignSupport: Boolean, ignoreDuplicates: Boolean) {
        navigator.showFragment(newFragment, addToBackStack, withSignSupport)
    }

    /**
     * Posted to the main dispatcher, so callers on any thread can show a snackbar; each call
     * replaces the previous Compose content.
     */
    override fun showSnackbar(data: SnackbarData) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.snackbarCompose.setContent {
                UefaSnackbar(data)
            }
        }
    }

    /**
     * Acts only while the radio is active. The snackbar area then shows radio content styled with
     * the theme allowed for the radio entry in the competition settings, or with an empty name
     * when the settings give none.
     */
    override fun hideSnackbar() {
        if (radioActive.value) {
            val themeName = SettingsHelper.getCompetitionSettings(null).getContentByType(CoreContent.Type.RADIO)?.allowedTheme
            binding.snackbarCompose.setContent {
                HideSnackbarContent(this, themeName.orEmpty())
            }
        }
    }

    override fun openDistributionDeeplink(distribution: String?, path: String?) {
        val deeplinkSchema = rsRepository.remoteSettings.distributions[distribution]?.deeplinkSchema ?: ""

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$deeplinkSchema://$path"))

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun getMainToolbar(): Toolbar? = toolbar

    override fun attachToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    /**
     * A new listener is created on each read; it pops the navigator's back stack.
     */
    override val defaultToolbarNavigationClickListener: View.OnClickListener
        get() = View.OnClickListener {
            popBackStack()
        }

    override fun getNavigationClickListener(): View.OnClickListener = defaultToolbarNavigationClickListener

    /**
     * The callback runs at once, with this activity as its argument.
     */
    override fun navigateWithCallback(onCallback: (Any?) -> Unit) {
        onCallback(this)
    }

    override fun refreshNavigationIcon() {
        updateNavigationIcon()
    }

    /**
     * Does nothing while a flow is already showing or when no gender can be resolved; otherwise
     * the flow runs in the activity's lifecycle scope.
     */
    internal fun showOnboardingIfNeeded() {
        if (!onboardingFlowManager.showingOnboarding) {
            OnboardingFlowManager.resolveOnboardingGender(this)?.let { connectedGender ->
                onboardingFlowManager.startFlow(this.lifecycleScope, connectedGender)
            }
        }
    }

    /**
     * After a configuration change the content is rebuilt. Outside the cookie phase the splash is
     * shown again and the bottom navigation is reset; during it, onboarding resumes. Otherwise a
     * waiting intent is routed here only once cookie preferences exist, so this path opens no deep
     * link before consent.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        if (languageChanged) {
            languageChanged = false

            CrashlyticsTracker.logMessage("Language has changed!")

            if (!onboardingFlowManager.showingCookies) {
                SplashScreenFragment().show(supportFragmentManager, null)
                bottomNavigationController.reset(binding.bottomNavigation)
            } else {
                showOnboardingIfNeeded()
            }
        } else if (UclPreferences.getCookiesPreferences(applicationContext).isNotEmpty() && pendingIntent != null) {
            handlePendingIntent()
        }
    }

    /**
     * Back presses go to the navigator's stack instead of the default activity handling.
     */
    override fun onBackPressed() {
        navigator.popBackStack()
    }

    /**
     * Only the radio button state is saved; onRestoreInstanceState reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("SHOW_RADIO_BUTTON_STATE", showRadioButtonState)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        showRadioButtonState = savedInstanceState.getBoolean("SHOW_RADIO_BUTTON_STATE")

        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Each resume records the visit time in milliseconds since the epoch as a user property,
     * clears isPaused, starts heads-up collection and live polling, and renews the subscriptions
     * that onPause cleared.
     */
    override fun onResume() {
        super.onResume()

        val currentTimeMillis = System.currentTimeMillis()
        val event = DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "last_visit_timestamp", currentTimeMillis.toString())
        GlobalTracker.instance.dispatchEvent(event)

        isPaused = false

        registerHeadsUpNotificationListeners()
        // The live matches are polled while the app is in front, as BaseActivity's screens do: the
        // heads-up goal alerts and the live cards follow them.
        MatchPollingService.startLivePolling()

        // Repeated emissions of an equal competition are dropped; the cast assumes the subject
        // emits only Competition values.
        disposables.add(
            competitionSwitcher.competitionSubject
                .distinctUntilChanged()
                .subscribe { CompetitionSwitcherListener(this)(it as Competition) }
        )

        // The country code is fetched only while none is stored; a failed lookup is logged, and
        // the next resume tries again.
        if (preferences.getCountryCode() == null) {
            disposables.add(
                CountryRepository.fetchCountryCode(CountryApiFactory.with(this))
                    .subscribe({ countryCode -> preferences.setCountryCode(countryCode) }, { Timber.e(it) })
            )
        }
    }

    private fun registerHeadsUpNotificationListeners() {
        lifecycleScope.launch {
            collectHeadsUpNotifications()
        }
    }

    override fun onStart() {
        super.onStart()

        // Sponsors load on every start, in the injected scope rather than the lifecycle scope.
        coroutineScope.launch {
            sponsorsService.loadSponsors()
        }

        // Any value other than true, including null, hides the audio group; invalidating the menu
        // makes onPrepareMenu apply the change.
        audioShowViewModel.liveFlag.observe(this) { visible ->
            showRadioButtonState = visible == true
            invalidateOptionsMenu()
        }
    }

    override fun onPause() {
        super.onPause()
        // Set before the subscriptions are cleared, so a late network answer sees the paused
        // state.
        isPaused = true
        // Clearing disposes this resume's subscriptions but keeps the container usable, so the
        // next onResume can add to it again.
        disposables.clear()

        // Same widget schedule as in onCreate, with true as the last argument.
        MatchWidgetUpdateScheduler.schedule(applicationContext, 0L, true)
    }

    override fun onDestroy() {
        // Detached before teardown, so GamingHub keeps no reference to a destroyed activity.
        GamingHub.listener = null

        super.onDestroy()
    }
}
