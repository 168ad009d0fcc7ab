/*
 * Gives every activity in the app the same set-up: the stored locale, a transparent status bar, a
 * recents-screen label and colour, and a support toolbar whose navigation click comes from the
 * subclass. The lifecycle hooks run in pairs. onResume sets a shared-preferences flag, starts
 * match polling and standings updates, and shows the mini player through openSettings. onPause
 * clears that flag, stops both update sources and hides the mini player. The mini player view is
 * looked up in onStart and then kept, so every mini player method does nothing until a layout
 * containing it has been found. All three addContentFragment overloads end in replaceFragment.
 */
package com.bradara.android.core.ui.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarControllerCallback
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.language.LocaleHelper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.MiniPlayerView
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.android.core.ui.video.VideoPlayerStreamIntentBuilder
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.uel.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Contains the shared logic for all Activities within the App.
 *
 */
abstract class BaseActivity : AppCompatActivity(), MiniPlayerView.Callback, Navigator, SnackbarControllerCallback,
    ContentFragmentContainer {

    /**
     * Injected by Hilt in the subclass's onCreate, before onPause or onResume reads it.
     */
    @Inject
    internal lateinit var standingsProvider: StandingsProvider

    /**
     * Polled only while the activity is resumed; onPause clears its subscriptions and its cached
     * matches, so the next startPolling begins with an empty cache.
     */
    @Inject
    lateinit var matchPollingService: MatchPollingService

    /**
     * Changed only by setToolbar with a non-null toolbar, so it keeps the last toolbar given and
     * is never reset to null.
     */
    private var toolbar: Toolbar? = null
    /**
     * Stays null until onStart finds the view; if the layout has no such view, the lookup is tried
     * again on each onStart.
     */
    private var miniPlayerView: MiniPlayerView? = null

    private val disposables = CompositeDisposable()

    /**
     * Registered while the activity is being constructed, because AndroidX only accepts
     * registerForActivityResult before the activity is started.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), BaseActivityResultCallback(this, 0)::onActivityResult)

    /** Opens the system settings; on return the notification permission is read again. */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BaseActivityResultCallback(this, 1)::onActivityResult)

    /** Tells subscribers whether notifications are allowed after each of the launchers above. */
    val publishSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * True only when the system lets this app post notifications at all; settings of single
     * notification channels are not checked.
     */
    fun hasNotificationPermission(): Boolean =
        NotificationManagerCompat.from(this).areNotificationsEnabled()

    companion object {}

    /**
     * Shows the fragment in the content area through the navigator: on the back stack and with
     * the open transition unless told otherwise.
     */
    override fun addContentFragment(contentFragment: Fragment) {
        addContentFragment(contentFragment, true)
    }

    override fun addContentFragment(contentFragment: Fragment, addToBackStack: Boolean) {
        addContentFragment(contentFragment, addToBackStack, true)
    }

    /**
     * The other two overloads end here, filling in true for addToBackStack and then true for
     * withTransition.
     */
    override fun addContentFragment(fragment: Fragment, addToBackStack: Boolean, withTransition: Boolean) {
        replaceFragment(fragment, addToBackStack, withTransition, false)
    }

    /**
     * setToolbar installs this listener as the toolbar's navigation click handler.
     */
    abstract fun getNavigationClickListener(): View.OnClickListener

    /**
     * The stored locale is applied to the raw context before ViewPump wraps it, so the wrapped
     * context and every view inflated from it use that locale; being final, no subclass can skip
     * this step.
     */
    final override fun attachBaseContext(context: Context) {
        LocaleHelper.setAppLocale(context, LocalePreferences.locale)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    /**
     * Applies the AppCompat application locale again after a configuration change. When no
     * application locale is set, get(0) returns null and LanguageHelper's locale is used instead.
     * The JVM default is set to the same locale so that Locale-dependent formatting agrees with
     * it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var appLocale = AppCompatDelegate.getApplicationLocales().get(0)
        if (appLocale == null) {
            appLocale = LanguageHelper.getLocale()
        }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(appLocale!!))
        Locale.setDefault(appLocale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the label and colour used for this task in the recents screen; the null icon leaves
        // the default icon.
        setTaskDescription(
            ActivityManager.TaskDescription(getString(R.string.display_app_name),
                null,
                ContextCompat.getColor(applicationContext, R.color.default_general_color)
            ))

        setStatusBarTransparent()
    }

    /**
     * Lets content draw behind a transparent status bar; screens that changed the status bar call
     * it again to restore it.
     */
    fun setStatusBarTransparent() {
        // Lays content out under the status bar while keeping system insets stable; any other
        // systemUiVisibility flags set earlier are replaced, not added to.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window
            .apply {
                attributes = attributes.apply {
                    // The translucent-status flag is cleared because statusBarColor has no effect
                    // while it is set.
                    flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                }
            }

        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onStart() {
        super.onStart()

        // Only the language is compared, so en-US against en-GB counts as no change. Example:
        // preferences hold "en" and AppCompat holds "de", so the "de" locale is applied through
        // LocaleHelper and device data is refreshed. When AppCompat has no locale, nothing
        // happens.
        val appLocale = AppCompatDelegate.getApplicationLocales().get(0)
        val prefsLocale = LocalePreferences.locale
        if (appLocale != null && prefsLocale.language != appLocale.language) {
            LocaleHelper.setAppLocale(this, appLocale)
            DeviceHelper.refresh(this)
        }

        // Looked up here rather than in onCreate so that the subclass has already set its content
        // view.
        if (miniPlayerView == null) {
            miniPlayerView = findViewById(R.id.mini_player_view)
        }
    }

    /**
     * Clears the flag that onResume sets, so it is true only between onResume and onPause.
     */
    open override fun onPause() {
        super.onPause()
        Preferences.getInstance().getSharedPrefs()
            .edit()
            .putBoolean("PREF_SUPPRESS_MATCH_NOTIFICATIONS", false)
            .apply()
        if (disposables.isDisposed.not()) disposables.dispose()
        matchPollingService.disposables.clear()
        matchPollingService.matchesById.clear()
        Timber.d("STOP POLLING")

        // Standings updates are stopped while paused; onResume starts them again.
        standingsProvider.updateController.stopUpdate()

        // Hides the mini player and pauses its video; onResume shows it again through
        // openSettings.
        hideMiniPlayer()
    }

    open override fun onResume() {
        super.onResume()
        Preferences.getInstance().getSharedPrefs()
            .edit()
            .putBoolean("PREF_SUPPRESS_MATCH_NOTIFICATIONS", true)
            .apply()
        // Runs on every resume; the previous session's subscriptions were cleared in onPause.
        matchPollingService.startPolling()

        standingsProvider.updateController.startUpdate()
        // Schedules a standings update with 1000, the same value BaseListUpdaterFragment passes to
        // its updater.
        standingsProvider.scheduleUpdate(1000)
        // Shows the mini player again when a video is active, undoing hideMiniPlayer from onPause.
        openSettings()
        navigateToMore()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    // MiniPlayer

    final override fun playCurrentVideo() {
        // Opens the full player for the current asset. If the asset has a videoId, the video
        // opener is used, and the single-video flag is true only when the playlist has exactly one
        // item (a null playlist gives false). Otherwise, if it has a url, a stream intent is
        // started when the builder returns one. With no current asset nothing opens, though
        // wasPlaying has already been set.
        val videoPlayerManager = VideoPlayerManager.getInstance()
        videoPlayerManager.wasPlaying = true
        val currentAsset = videoPlayerManager.currentAsset
        if (currentAsset != null) {
            val videoId = currentAsset.videoId
            if (videoId != null) {
                val isSingleVideo = videoPlayerManager.playlist?.size == 1
                UefaCoreConfiguration.get().openers.videosOpener
                    .openVideoPlayer(VideoPlayerParams(videoId, isSingleVideo, null))
            } else if (currentAsset.url != null) {
                VideoPlayerStreamIntentBuilder.from(this, currentAsset)?.let { startActivity(it) }
            }
        }
    }

    override fun openSettings() {
        // Works only when the view has been found and a video is active. It attaches the player
        // surface to the mini player, registers this activity as its callback, tells the
        // visibility callback it was shown, resumes playback and resets wasPlaying.
        if (miniPlayerView != null && VideoPlayerManager.getInstance().hasActiveVideo()) {
            miniPlayerView?.visibility = View.VISIBLE
            miniPlayerView?.setCallback(this)
            miniPlayerView?.let { miniPlayer: MiniPlayerView ->
                miniPlayer.visibility = View.VISIBLE
                miniPlayer.visibilityCallback?.onShown()
                VideoPlayerManager.getInstance().apply {
                    attachView(miniPlayer.binding.playerView)
                    setMiniPlayerView(miniPlayer)
                    resume()
                    wasPlaying = false
                }
            }
        }
    }

    /**
     * Runs even when no video is active; the callback is cleared afterwards so the hidden view no
     * longer reports to this activity.
     */
    fun hideMiniPlayer() {
        miniPlayerView?.let { miniPlayer: MiniPlayerView ->
            miniPlayer.visibility = View.GONE
            VideoPlayerManager.getInstance().apply {
                detachView(miniPlayer)
                pause(currentAsset?.videoId, false)
            }
        }
        miniPlayerView?.setCallback(null)
    }

    /**
     * Shows the mini player again and resumes its video, as openSettings does when the activity
     * comes back.
     */
    fun resumeMiniPlayer() = openSettings()

    /**
     * Puts the mini player back at its place in the layout, sliding there when [animate] is true.
     */
    fun resetMiniPlayerYPosition(animate: Boolean) {
        // Setting translationY to 0 undoes moveMiniPlayerToYPosition, which works by changing the
        // translation.
        miniPlayerView?.let { miniPlayer: MiniPlayerView ->
            if (animate) miniPlayer.animate().translationY(0f) else miniPlayer.translationY = 0f
        }
    }

    /**
     * Slides the mini player so that its top sits at [yPosition] within its parent.
     */
    fun moveMiniPlayerToYPosition(yPosition: Float) {
        // y() animates translationY to yPosition minus the view's top. Example: top 800 and
        // yPosition 600 give a translation of -200.
        miniPlayerView?.animate()?.y(yPosition)
    }

    /**
     * The callback is told when the mini player is shown or dismissed; null stops the telling.
     */
    fun setMiniPlayerVisibilityCallback(callback: MiniPlayerView.VisibilityCallback?) {
        // If called before onStart has found the view, the callback is dropped; openSettings calls
        // its onShown.
        miniPlayerView?.visibilityCallback = callback
    }










    override fun showFragment(fragment: Fragment, tryShowFragmentAgain: Boolean, additionalTransitionEffect: Boolean) {
    }

    /**
     * Only hides the mini player, and only while a video is active.
     */
    override fun navigateToOnboarding() {
        // Hide MiniPlayer
        miniPlayerView?.takeIf { VideoPlayerManager.getInstance().hasActiveVideo() }?.visibility = View.GONE
    }

    override fun navigateToNotifications(){

    }

    override fun navigateToLogin() {
    }

    override fun navigateToHome() {
    }

    override fun replaceFragment(
        fragment: Fragment,
        tryShowFragmentAgain: Boolean,
        additionalTransitionEffect: Boolean,
        addToBackStack: Boolean
    ) {
    }

    override fun pushFragment(
        fragment: Fragment,
        tryShowFragmentAgain: Boolean,
        additionalTransitionEffect: Boolean,
        addToBackStack: Boolean
    ) {
    }

    override fun navigateToFeed() = Unit

    override fun navigateToMatches() = Unit

    override fun navigateToStandings()= Unit

    override fun navigateToTeams() = Unit

    override fun navigateToCompetition() = Unit

    override fun navigateToMore() = Unit

    override fun navigateToSplash() {
    }

    override fun navigateToBaseFragment(baseFragment: Fragment) {
    }

    override fun openMenu() {
    }

    override fun openUrlWithTitle(url: String?, title: String?) {
    }

    override fun navigateToFragment(fragment: Fragment) = Unit

    override fun addFragmentWithBack(fragment: Fragment, newTask: Boolean) = Unit

    override fun popBackStack() = Unit

    override fun showSnackbar(snackbarData: SnackbarData) {
    }

    final override fun startActivityIntent(intent: Intent) {
    }

    override fun startActivity(intent: Intent) {
        super<AppCompatActivity>.startActivity(intent)
    }

    override fun showUpdateDialog(dialog: UpdateDialogFragment) {
    }

    /**
     * A null toolbar is ignored and the earlier one stays. Otherwise the toolbar becomes the
     * support action bar with its title hidden, and its navigation click goes to
     * getNavigationClickListener.
     */
    open fun setToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            this.toolbar = it
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            this.toolbar?.setNavigationOnClickListener(getNavigationClickListener())
        }
    }

    open fun getToolbar(): Toolbar? {
        return toolbar
    }
}
