/*
 * Gives every screen fragment shared lifecycle behaviour: toolbar, tab and app-bar wiring,
 * theming, an offline bar, a notification-permission flow and Compose alert dialogs. onCreate
 * reads arguments and the connectivity service, and onViewCreated finds the standard views by id
 * and starts the dialog collectors. onResume and onPause register and unregister the network
 * callback, which posts to the main thread before touching the UI. onStop and onStart share a
 * stored timestamp to detect a long stay in the background. Subclasses customise it through the
 * open hooks: onNetworkAvailable, afterOneHourOfBackground, displayConnectionStatus, isTopLevel
 * and shouldApplyWindowInsets.
 */
package com.bradara.android.core.ui.base

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.component.ui.compose.dialog.alertDialogAnnotatedString
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarControllerCallback
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.util.ConnectionUtils
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.common.datamodels.competition.localizedNames
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.uel.R

import butterknife.ButterKnife
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import windowinsets.InsetsPaddingListener

@AndroidEntryPoint(Fragment::class)
@FragmentWithArgs
abstract class BaseFragment : Hilt_BaseFragment(), SnackbarControllerCallback {

    companion object {
        /**
         * 60 × 60 × 1000 = 3,600,000 ms, the background time onStart must exceed.
         */
        private const val ONE_HOUR_MILLIS = 60 * 60 * 1000L
    }

    /**
     * Supplies the theme for the view background and both dialogs; onViewCreated applies it only
     * once it is injected.
     */
    @Inject
    lateinit var themeProviderBase: ThemeProvider

    /**
     * Holds the flag read in requestNotificationPermissionIfNeeded, which decides between the
     * system prompt and the settings dialog.
     */
    @Inject
    lateinit var preferences: Preferences

    /**
     * Lazy, so the service is created only on the first get() in launchLanguageUpdate.
     */
    @Inject
    lateinit var ecLanguageServiceLazy: Lazy<ECLanguageService>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var profileOpener: ProfileOpener

    /**
     * Supplies the localized competition names that form the app name in the notification dialog.
     */
    @Inject
    lateinit var rSRepository: RSRepository

    /**
     * These views are looked up by id in onViewCreated and stay null when the layout lacks them.
     * onDestroyView sets them back to null.
     */
    var appBarLayout: AppBarLayout? = null

    var toolbar: Toolbar? = null

    var tabLayoutContainer: ViewGroup? = null

    @JvmField
    var tabLayout: TabLayout? = null

    @JvmField
    var viewPager: ViewPager? = null

    /**
     * Read once in onViewCreated, so it must be set before the view is created. It can only make
     * the container or tabs visible, never hide them.
     */
    var showTabLayoutContainer = false

    /**
     * Default answer of isTopLevel, which chooses between navigateToMatches and openMenu for a
     * fragment with no parent.
     */
    protected var topLevel = true

    /**
     * Whether the fragment shows and manages its own toolbar; a fragment inside another one that
     * has the toolbar sets it to false.
     */
    @JvmField
    var showToolbar = true

    /**
     * Whether the host shows its bottom navigation with this fragment; openers pass false for
     * screens shown over it.
     */
    @Arg(required = false)
    @JvmField
    var hasBottomNavigation: Boolean = true

    /**
     * Cleared when the user-visible hint turns from false to true.
     */
    var visibleHintPending = false

    /** The activity hosting this fragment; the app's content fragments live in a [BaseActivity]. */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /**
     * Created in onCreate with the online state at that moment.
     */
    private lateinit var connectedState: MutableStateFlow<Boolean>

    /** The bar telling that the device is offline; layouts without it show nothing. */
    private var noConnectionTopBar: TextView? = null

    /**
     * Set in onCreate; onResume and onPause use it, so they rely on onCreate having run.
     */
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * False from onCreate until the first onStop. This keeps onStart from reacting to a timestamp
     * written before this instance was stopped.
     */
    private var wasInBackground = false

    /**
     * True shows the notification dialog in dialogComposeView. onPause and onDestroyView reset it
     * to false.
     */
    protected val notificationDialogState = MutableStateFlow(false)

    /** Whether the app may post notifications; read at creation and updated when a permission result comes back. */
    val _notificationPermissionState = MutableStateFlow(false)
    /**
     * A non-null value is shown as an alert in the same ComposeView; null clears it.
     */
    protected val genericDialogState = MutableStateFlow<AlertDialogComposeData?>(null)

    /**
     * The same object is also exposed as compositeDisposable.
     */
    protected val disposables = CompositeDisposable()

    /** The subscriptions of the fragment, cleared on pause. */
    @JvmField
    protected val compositeDisposable: CompositeDisposable = disposables

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. A grant calls onNetworkAvailable; a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onNetworkAvailable()
        }
    }
    /**
     * The settings result is ignored. On Android 13 and later, returning from settings runs the
     * permission check again, which either calls onNetworkAvailable or asks again.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ignored: ActivityResult? ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermissionIfNeeded()
            }
        }

    /**
     * Decides between three outcomes: no prompt when permission is already held, the system
     * prompt, or the in-app dialog that leads to notification settings.
     */
    fun requestNotificationPermissionIfNeeded() {
        if (!requireContext().hasNotificationPermission()) {
            // The system prompt is used when Android suggests a rationale or when the stored flag
            // is still false. Otherwise the dialog below is shown instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) || !preferences.getSharedPrefs().getBoolean(
                    "PREF_NOTIFICATON_PERMISSION", false
                )
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // Runs right after the prompt starts, before the user answers.
                preferences.enableNotificationPermission()
            } else {
                notificationDialogState.value = true
            }
        } else {
            // Permission is already held, so the same follow-up as a grant runs.
            onNetworkAvailable()
        }
    }

    /**
     * Subclasses may override this to decide per instance instead of through topLevel.
     */
    protected open fun isTopLevel(): Boolean {
        return topLevel
    }

    open fun hasBottomNavigation(): Boolean {
        return hasBottomNavigation
    }

    /** Shows or hides the main screen's bottom navigation while this fragment is shown. */
    fun setBottomNavigationVisibility(visible: Boolean) {
        // Does nothing while NavHelper.mainNav is null.
        NavHelper.mainNav?.let { if (visible) it.showBottomNavigation() else it.hideBottomNavigation() }
    }

    /**
     * Called on the main thread when the device goes online or offline: the offline bar shows
     * while there is no connection.
     */
    open fun displayConnectionStatus(isOnline: Boolean) {
        noConnectionTopBar?.visibility = if (isOnline) View.GONE else View.VISIBLE
    }

    /**
     * A null result skips installing the insets listener; true or false is passed to
     * InsetsPaddingListener.
     */
    open fun shouldApplyWindowInsets(): Boolean? {
        return true
    }

    /**
     * In this class it runs after a permission grant, when permission is already held, and from
     * the dialog's negative button, not from the network callback.
     */
    open fun onNetworkAvailable() {
        // empty implementation, to be overridden by children if needed
    }

    /**
     * Does nothing when the view is not created yet.
     */
    protected fun applyTheme(theme: Theme) {
        view?.setBackgroundColor(theme.colors.elevation.background.toArgb())
    }

    protected fun setToolbarTitle(title: String?) {
        toolbar?.title = title
    }

    /** Shows the title in this fragment's toolbar. */
    fun setTitle(title: String?) = setToolbarTitle(title)

    fun setTitle(@StringRes titleRes: Int) = setToolbarTitle(getString(titleRes))

    /** The item of this fragment's toolbar menu with the given id, or null while it has none. */
    protected fun getMenuItem(@IdRes id: Int): MenuItem? = toolbar?.menu?.findItem(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any @Arg field such as hasBottomNavigation is read.
        FragmentArgs.inject(this)

        connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        wasInBackground = false
        // The initial value comes from ConnectionUtils; it is not updated from the network
        // callback.
        connectedState = MutableStateFlow(ConnectionUtils.isOnline(requireContext()))
        _notificationPermissionState.value = requireContext().hasNotificationPermission()
    }

    override fun onDestroyView() {
        // Hides both dialogs before the view and its collectors go away.
        genericDialogState.value = null
        notificationDialogState.value = false
        val baseActivity: BaseActivity? = ContextHelper.getBaseActivity(requireContext())
        // Detaches the activity's toolbar only when it is this fragment's instance, so a toolbar
        // another fragment has since installed is left alone.
        if (null != toolbar && null != baseActivity && null != baseActivity.getToolbar() && toolbar == baseActivity.getToolbar()) {
            baseActivity.setToolbar(null)
        }
        appBarLayout = null
        toolbar = null
        tabLayoutContainer = null
        tabLayout = null
        viewPager = null
        noConnectionTopBar = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Same API guard as registration in onResume, so only a registered callback is
        // unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(networkCallbacks)
        }
        genericDialogState.value = null
        notificationDialogState.value = false
        // clear() disposes the current subscriptions but keeps the composite usable for ones added
        // after the next resume.
        if (!disposables.isDisposed()) {
            disposables.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallbacks)
        }
    }

    override fun onStart() {
        super.onStart()
        // The key is global in shared preferences, so the latest onStop of any BaseFragment sets
        // it.
        val lastTimeInBackground: Long =
            Preferences.getInstance().getSharedPrefs().getLong(
                "PREF_LAST_TIME_IN_BACKGROUND",
                0L
            )
        // If the fragment was stopped at T and restarts at T + 90 min, 5,400,000 > 3,600,000, so
        // the hook runs. At T + 30 min it does not, and a stored 0 never triggers it.
        if (wasInBackground && lastTimeInBackground != 0L &&
            Date().getTime() - lastTimeInBackground > ONE_HOUR_MILLIS
        ) {
            afterOneHourOfBackground()
        }
    }

    /** Called on start when the app comes back after more than an hour in the background. */
    open fun afterOneHourOfBackground() {
    }

    override fun onStop() {
        super.onStop()
        Preferences.getInstance().getSharedPrefs().edit()
            .putLong("PREF_LAST_TIME_IN_BACKGROUND", Date().getTime()).apply()
        wasInBackground = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ButterKnife binds the subclass's annotated views before the shared ones are looked up.
        ButterKnife.bind(this, view)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        toolbar = view.findViewById(R.id.toolbar)
        tabLayoutContainer = view.findViewById(R.id.tab_layout_container)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        noConnectionTopBar = view.findViewById(R.id.no_connection_top_bar)
        // When the toolbar is hidden and absent, the whole app bar is hidden instead. When it is
        // shown, it is handed to a BaseActivity host.
        if (!showToolbar) {
            if (null != toolbar) {
                toolbar?.setVisibility(View.GONE)
            } else if (null != appBarLayout) {
                appBarLayout?.setVisibility(View.GONE)
            }
        } else if (null != toolbar && getActivity() != null && getActivity() is BaseActivity) {
            (getActivity() as BaseActivity?)?.setToolbar(toolbar)
        }
        if (showTabLayoutContainer) {
            if (tabLayoutContainer != null) {
                tabLayoutContainer?.setVisibility(View.VISIBLE)
            } else if (tabLayout != null) {
                tabLayout?.setVisibility(View.VISIBLE)
            }
        }
        // Only a fragment without a parent fragment triggers the matches-or-menu navigation;
        // navigateToMore below runs for every fragment.
        if (getParentFragment() == null) {
            if (isTopLevel()) {
                navigator.navigateToMatches()
            } else {
                navigator.openMenu()
            }
        }
        navigator.navigateToMore()
        val needsInsets: Boolean? = shouldApplyWindowInsets()
        val appBar = appBarLayout
        // The listener needs both a non-null choice and an app bar to pad.
        if (needsInsets != null && appBar != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                appBar,
                InsetsPaddingListener(needsInsets)
            )
        }
        if (::themeProviderBase.isInitialized) {
            applyTheme(themeProviderBase.theme)
        }
        // Both dialog states render into this one ComposeView, so the latest emission of either
        // flow replaces what the other showed. Without the view, neither collector starts.
        val composeView: ComposeView? = view.findViewById(R.id.dialogComposeView)
        if (composeView != null) {
            // The collectors are scoped to the view lifecycle and stop in onDestroyView. StateFlow
            // delivers its current value first, so each one starts by setting empty content.
            viewLifecycleOwner.lifecycleScope.launch {
                notificationDialogState.collect { show ->
                    if (show) {
                        composeView.setContent {
                            val competition =
                                UefaCoreConfiguration.get().distributionFallbackCompetition
                            val competitionTitles: Map<Language, String> =
                                rSRepository.findCompetitionByCode(competition.competitionCode).localizedNames()
                            // The app name is the competition title in the current language, then
                            // in English, then an empty string.
                            val appName: String =
                                competitionTitles.getLocalized() ?: competitionTitles[Language.EN] ?: ""
                            val title: AnnotatedString = alertDialogAnnotatedString(
                                R.string.notifications_dialog_title_new,
                                stringResource(R.string.notifications_app_name, appName)
                            )
                            val negativeAction: AlertDialogComposeData.Action =
                                AlertDialogComposeData.Action(
                                    ComposeStringBuilder(R.string.notifications_dialog_button_negative),
                                    {
                                        // Declining closes the dialog and continues as if
                                        // permission were settled.
                                        notificationDialogState.value = false
                                        onNetworkAvailable()
                                    }
                                )
                            val selectionAction: AlertDialogComposeData.SelectionAction =
                                AlertDialogComposeData.SelectionAction(
                                    ComposeStringBuilder(R.string.notifications_dialog_button_poisitive),
                                    { _ ->
                                        notificationDialogState.value = false
                                        // Opens notification settings through settingsLauncher, so
                                        // the check runs again on return, then tracks the click
                                        // with the name of the first activity that resolves the
                                        // intent.
                                        val intent = requireContext().notificationSettingsIntent()
                                        settingsLauncher.launch(intent)
                                        val activityName = requireContext().packageManager
                                            .queryIntentActivities(intent, 0).first().activityInfo.name
                                        GlobalTrackerHelper.Click.track(
                                            "System settings - Notifications",
                                            activityName
                                        )
                                    }
                                )
                            val data: AlertDialogComposeData = AlertDialogComposeData(
                                null,
                                null,
                                title,
                                emptyList(),
                                null,
                                positiveButton = selectionAction,
                                negativeButton = negativeAction,
                                onDismiss = { notificationDialogState.value = false }
                            )
                            AlertDialogComposeComponent(data, themeProviderBase.theme)
                        }
                    } else {
                        composeView.setContent { }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                genericDialogState.collect { state ->
                    if (state != null) {
                        composeView.setContent {
                            AlertDialogComposeComponent(
                                state,
                                themeProviderBase.theme
                            )
                        }
                    } else {
                        composeView.setContent { }
                    }
                }
            }
        }
        // super runs last, after every shared view and collector is ready.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * An initializer in the class body, so it exists before onResume first registers it.
     */
    private val networkCallbacks: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Connectivity callbacks arrive off the main thread; posting moves language
                // updates and view changes onto it. isAdded guards against a fragment detached in
                // between.
                Handler(Looper.getMainLooper()).post {
                    launchLanguageUpdate(this@BaseFragment)
                    if (isAdded) displayConnectionStatus(true)
                }
            }

            override fun onLost(network: Network) {
                Handler(Looper.getMainLooper()).post {
                    // Shows the offline bar through the overridable hook.
                    if (isAdded) displayConnectionStatus(false)
                }
            }
        }

    /**
     * Uses the fragment's lifecycleScope, so the update is cancelled when the fragment is
     * destroyed, and starts nothing for a fragment that is not added.
     */
    private fun launchLanguageUpdate(fragment: BaseFragment) {
        if (fragment.isAdded()) {
            fragment.lifecycleScope.launch {
                fragment.ecLanguageServiceLazy.get().updateLanguages(true)
            }
        }
    }

    /**
     * Only a change from invisible to visible clears visibleHintPending; other changes leave it as
     * it is.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!getUserVisibleHint() && isVisibleToUser) {
            visibleHintPending = false
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

}
