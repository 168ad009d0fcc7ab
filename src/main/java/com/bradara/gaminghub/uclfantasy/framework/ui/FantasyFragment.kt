/*
 * Hosts the game's screens in a themed container inside FantasyFragment, and holds the Fragment
 * extensions that move between those screens and leave the game. Every navigation helper climbs to
 * the root FantasyFragment with getNavFragment and works on that fragment's child manager, so all
 * screens share one back stack and the container fl_fragment_container. Before committing a
 * screen, fantasyNavigate asks the root's store config and maintenanceHelper whether a maintenance
 * screen must be shown in its place. Every helper except getNavFragment returns early once the
 * fragment's state is saved or it is detached, so no transaction runs on a dead fragment. Popping
 * the splash entry inclusively removes FantasyFragment from the activity instead of popping it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.MaintenanceHelper
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.common.SystemInsetAwareFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceBundle
import com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.splash.SplashFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The game's root screen: a container the game's screens replace each other in (see
 * [fantasyNavigate]), starting with the splash screen. It hands the system bar insets on to the
 * screens, and holds the store and maintenance switches the navigation checks.
 */
@AndroidEntryPoint(SystemInsetAwareFragment::class)
class FantasyFragment : Hilt_FantasyFragment() {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var maintenanceHelper: MaintenanceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext().getContextThemeWrapper()).apply {
        // Every navigation helper replaces fragments in this id, so the container must keep it.
        id = R.id.fl_fragment_container
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns the insets unconsumed, so child screens still receive them after
        // the top and bottom bar heights are stored.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The launch is tied to the view's lifecycle, so a pending write is cancelled once the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                prefManager.setInset(FantasyInset(bars.top, bars.bottom))
            }
            windowInsets
        }
        // A restored fragment gets its screens back from the saved state. The launch arguments
        // (e.g. from a feature card) are handed on to the splash screen.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            // With the default disable = true, the splash screen becomes the first back stack
            // entry under the tag "SplashFragment", which fantasyPopup(tag, inclusive) treats as
            // leaving the game. The maintenance checks in fantasyNavigate also apply here.
            fantasyNavigate(
                SplashFragment().apply { arguments = this@FantasyFragment.arguments },
                "SplashFragment",
                enter = android.R.anim.fade_in
            )
        }
    }
}

/**
 * Pins the font scale at 1.0 so the user's system font size does not resize game text. If the
 * scale is already 1.0 nothing changes, and any exception is printed and swallowed.
 */
fun Activity.adjustFontScale() {
    try {
        val config = resources.configuration
        if (config != null && config.fontScale != 1.0f) {
            config.fontScale = 1.0f
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (windowManager != null) {
                val metrics = resources.displayMetrics
                windowManager.defaultDisplay.getMetrics(metrics)
                // With fontScale forced to 1, scaledDensity equals density: for density 2.75 and a
                // user font scale of 1.3, sp units now scale by 2.75 instead of 3.575.
                metrics.scaledDensity = config.fontScale * metrics.density
                baseContext.resources.updateConfiguration(config, metrics)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Used for HomeFragment: it fades in, slides forward on exit, and slides back when it is revealed
 * again or popped.
 */
fun Fragment.applyHomeFragmentTransition() {
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true

    // Entrance transition
    enterTransition = Fade().apply {
        duration = 250L // Faster entrance: 250ms
        interpolator = LinearInterpolator()
    }

    // Exit transition
    exitTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, true
    ).apply {
        duration = 350L // Smooth exit: 350ms
        interpolator = AccelerateDecelerateInterpolator()
    }

    // Reverse transitions (pop back)
    reenterTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, false
    ).apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
    }

    returnTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, false
    ).apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
    }
}

/**
 * Default transition for ordinary screens and maintenance screens: a forward X-axis slide on push
 * and a backward slide on pop.
 */
fun Fragment.applyMaterialAxisTransition() {
    enterTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, true
    ).apply {
        duration = 350L
        interpolator = AccelerateDecelerateInterpolator()
    }

    exitTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, true
    ).apply {
        duration = 350L
        interpolator = AccelerateDecelerateInterpolator()
    }

    reenterTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, false
    ).apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
    }

    returnTransition = MaterialSharedAxis(
        MaterialSharedAxis.X, false
    ).apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
    }
}

/**
 * Used for SplashFragment.
 */
fun Fragment.applyMaterialFadeTransition() {
    allowEnterTransitionOverlap = true
    allowReturnTransitionOverlap = true

    // Quick transition (both forward and backward), the same fade for all four
    Fade().apply {
        duration = 250L // Faster entrance: 250ms
        interpolator = LinearInterpolator()

        // Inside apply, this is the Fade, while the four properties resolve to the Fragment, so
        // one Fade instance serves all four directions.
        enterTransition = this
        exitTransition = this
        reenterTransition = this
        returnTransition = this
    }
}

/**
 * Returns true only when the requested fragment was committed. It returns false when state is
 * saved, when the fragment is detached, or when a maintenance screen was shown in its place. When
 * disable is true, the entry is added to the back stack under tag.
 */
fun Fragment.fantasyNavigate(
    fragment: Fragment,
    tag: String,
    disable: Boolean = true,
    enter: Int = R.anim.uclfantasy_from_right,
    exit: Int = R.anim.uclfantasy_to_left,
    popIn: Int = R.anim.uclfantasy_from_left,
    popOut: Int = R.anim.uclfantasy_to_right
): Boolean {
    // Committing after state is saved throws IllegalStateException, so the navigation is dropped
    // instead.
    if (childFragmentManager.isStateSaved) return false

    if (!isAdded) return false


    // MAINTENANCE LOGIC - Check before navigating to fragment (except for WebViewFragment)
    var isNavigatedToMaintenanceFragment = false

    // Skip maintenance logic for WebViewFragment
        val rootFantasyFragment = getNavFragment() as? FantasyFragment

        // The checks run in a fixed order: coming soon first, then maintenance for the current
        // game version, then maintenance for the section keyed by tag. Only the first match is
        // shown.
        if (rootFantasyFragment != null && fragment !is WebViewFragment) {
            val currAppVersion = rootFantasyFragment.resources.getString(R.string.game_version)
            Logger.i("currAppVersion:${currAppVersion}")
            // A null config leaves the coming-soon check false and goes on to the
            // maintenanceHelper checks.
            val config = rootFantasyFragment.store.config

            // Priority 1: Check for coming soon maintenance
            if (config?.comingSoonMaintenance == true) {
                val transaction = rootFantasyFragment.getNavFragment().childFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                // The maintenance screen is committed under the caller's tag, so popping by that
                // tag later removes it just as it would have removed the intended screen.
                transaction.replace(
                    R.id.fl_fragment_container,
                    MaintenanceFragment.newInstance(
                        MaintenanceBundle("coming_soon", "", false, "", false, tag)
                    ).apply { applyMaterialAxisTransition() },
                    tag
                )
                if (disable) transaction.addToBackStack(tag)
                transaction.commit()
                isNavigatedToMaintenanceFragment = true
            }
            // Priority 2: Check for game maintenance
            else if (rootFantasyFragment.maintenanceHelper.isGameMaintenanceEnabled(currAppVersion)) {
                Logger.i("GameMaintenanceEnabled")
                val gameMaintenance = rootFantasyFragment.maintenanceHelper.getGameLevelMaintenance()
                val transaction = rootFantasyFragment.getNavFragment().childFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.replace(
                    R.id.fl_fragment_container,
                    MaintenanceFragment.newInstance(
                        MaintenanceBundle(
                            levelType = "game",
                            affectedVersion = gameMaintenance?.affectedVersion ?: "",
                            isTryOnWeb = gameMaintenance?.tryOnWeb ?: false,
                            tryOnWebUrl = rootFantasyFragment.store.config?.tryOnWebUrl ?: "",
                            showUpdateButton = gameMaintenance?.showUpdateButton ?: false,
                            sectionTag = tag
                        )
                    ).apply { applyMaterialAxisTransition() },
                    tag
                )
                if (disable) transaction.addToBackStack(tag)
                transaction.commit()
                isNavigatedToMaintenanceFragment = true
            }

            // Priority 3: Check for section maintenance
            else if (rootFantasyFragment.maintenanceHelper.isSectionLevelMaintenanceEnabled(tag, currAppVersion)) {
                Logger.i("SectionLevelMaintenance")
                val sectionMaintenance = rootFantasyFragment.maintenanceHelper.getSectionLevelMaintenance(tag)
                val transaction =
                    rootFantasyFragment.getNavFragment().childFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.replace(
                    R.id.fl_fragment_container,
                    MaintenanceFragment.newInstance(
                        MaintenanceBundle(
                            levelType = "section",
                            affectedVersion = sectionMaintenance?.affectedVersion ?: "",
                            isTryOnWeb = sectionMaintenance?.tryOnWeb ?: false,
                            tryOnWebUrl = rootFantasyFragment.store.config?.tryOnWebUrl ?: "",
                            showUpdateButton = sectionMaintenance?.showUpdateButton ?: false,
                            sectionTag = tag
                        )
                    ).apply { applyMaterialAxisTransition() },
                    tag
                )
                if (disable) transaction.addToBackStack(tag)
                transaction.commit()
                isNavigatedToMaintenanceFragment = true
            }
        }

    Logger.i("isNavigatedToMaintenanceFragment:${isNavigatedToMaintenanceFragment}")

    // The caller's fragment is neither given a transition nor committed in this case.
    if (isNavigatedToMaintenanceFragment) return false

    // The transition is set on the fragment before the commit so the fragment manager plays it
    // during the replace.
    when (fragment) {
        is SplashFragment -> { fragment.applyMaterialFadeTransition() }
        is HomeFragment -> { fragment.applyHomeFragmentTransition() }
        else -> { fragment.applyMaterialAxisTransition() }
    }

    // Navigate to destination if maintenance not required
    val transaction = getNavFragment().childFragmentManager.beginTransaction()
    // Lets the manager reorder and merge the operations of this transaction, so the replace and
    // its transitions run as one change.
    transaction.setReorderingAllowed(true)
    transaction.replace(R.id.fl_fragment_container, fragment, tag)
    if (disable) transaction.addToBackStack(tag)
    transaction.commit()
    return true
}

/**
 * Pops the top entry of the shared back stack. The pop is queued rather than run immediately.
 */
fun Fragment.fantasyPopup() {
    if (childFragmentManager.isStateSaved) return

    if (!isAdded) return

    getNavFragment().childFragmentManager.popBackStack()
}

fun Fragment.fantasyPopupImmediate(tag: String, inclusive: Boolean) {
    if (childFragmentManager.isStateSaved) return

    if (!isAdded) return

    // With flag 0, entries above tag are popped and the tag's own entry stays; the inclusive flag
    // pops that entry as well.
    val flags = if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
    // Runs synchronously, so the back stack has already changed when this returns.
    getNavFragment().childFragmentManager.popBackStackImmediate(tag, flags)
}

fun Fragment.fantasyPopup(tag: String, inclusive: Boolean) {
    if (childFragmentManager.isStateSaved) return

    if (!isAdded) return

    // The splash screen is the bottom entry, so popping it inclusively means leaving the game. The
    // whole FantasyFragment is removed and, under the gaming hub host, the hub is closed.
    if (tag == "SplashFragment" && inclusive) {
        val activity = requireActivity()
        activity.removeFantasyGame()
        if (FantasyGamingHubConstant.isGHHost()) {
            FantasyGamingHub.close()
        }
    } else {
        val flags = if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        getNavFragment().childFragmentManager.popBackStack(tag, flags)
    }
}

fun Context.getContextThemeWrapper(): Context {
    // Views built with this context pick up the game's theme whatever theme the host activity
    // uses.
    return ContextThemeWrapper(this, R.style.uclfantasy_FantasyTheme)
}

/**
 * Climbs parent fragments until it reaches a FantasyFragment. requireParentFragment throws
 * IllegalStateException if the chain ends first; for example, a screen inside a dialog inside
 * FantasyFragment climbs two levels.
 */
fun Fragment.getNavFragment(): Fragment {
    Logger.i("getNavFragment: ${this.tag}")
    return if (this !is FantasyFragment)
        requireParentFragment().getNavFragment()
    else
        this
}

fun FragmentActivity.removeFantasyGame(){
    // Under the UCL host, FantasyFragment sits in the child manager of the fragment tagged
    // "GamingHostFragment", or of the activity's first fragment if that tag is absent.
    if (FantasyGamingHubConstant.isUCLHost()) {
        val container = supportFragmentManager.fragments.firstOrNull {
            it.tag == "GamingHostFragment"
        } ?: supportFragmentManager.fragments.firstOrNull()
        container?.childFragmentManager?.let { fm ->
            fm.findFragmentByTag("FantasyFragment")?.let { fragment ->
                fm.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
        Logger.i("removeFantasyGame: uclfantasy")
    } else {
        // Under any other host, FantasyFragment is looked up directly in the activity's fragment
        // manager.
        val fragment = supportFragmentManager.findFragmentByTag("FantasyFragment")
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }
}
fun Fragment.restartGame(){
    if (childFragmentManager.isStateSaved) return

    if (!isAdded) return

    // Clears every game screen down to and including the splash entry. The queued pop runs before
    // the next commit, so the new splash screen lands on an empty stack.
    getNavFragment().childFragmentManager.popBackStack("SplashFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    // The new splash screen gets no launch arguments, and the maintenance checks run again before
    // it is shown.
    fantasyNavigate(SplashFragment(), "SplashFragment", enter = android.R.anim.fade_in)
}
