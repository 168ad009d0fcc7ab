/*
 * Carries out app navigation by forwarding each request to the MainActivity stored in activity, or
 * by running transactions on that activity's support fragment manager. Every method reads activity
 * when it is called and does nothing while it is null, so the field must be set before navigation
 * takes effect. Root screens go through pushFragment, which clears the back stack and replaces the
 * content only when it differs; pushed screens go through showFragment with a back stack entry.
 * popBackStack chooses between popping, resetting to the home feed or GDPR screen, and finishing
 * the activity. The overridden methods that touch the fragment manager catch every Throwable and
 * do not rethrow it.
 */
package com.bradara.ucl.di.navigation

import android.content.Intent
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.ui.browser.InAppBrowserFragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.utils.areBundlesEqual
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.base.DismissDialogIfNeeded
import com.bradara.ucl.ui.bottomnavigation.BottomNavigationController
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment
import com.bradara.ucl.ui.fanpass.FanPassBackComposeFragment
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.uel.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [Navigator] that delegates navigation to the currently attached [MainActivity].
 */
@Singleton
class LegacyNavigatorImpl @Inject constructor() : Navigator {

    /**
     * Read at the moment of every call rather than captured, so setting it to null makes every
     * navigation method return without effect.
     */
    var activity: MainActivity? = null

    /**
     * Enter slides in and exit does nothing; these are used for every animated replace except the
     * full screen classes below.
     */
    private val defaultAnimations = FragmentAnimations(
        R.anim.slide_in,
        R.anim.do_nothing,
        R.anim.slide_out,
        R.anim.do_nothing
    )

    /**
     * Vertical slides in all four slots, so these screens enter from the bottom and leave downward
     * when popped.
     */
    private val fullScreenAnimations = FragmentAnimations(
        R.anim.slide_in_from_bottom,
        R.anim.slide_out_to_top,
        R.anim.slide_in_from_top,
        R.anim.slide_out_to_bottom
    )
    /**
     * Matched against the fragment's exact runtime class, so a subclass of a listed fragment gets
     * the default animations.
     */
    private val fullScreenFragmentClasses: List<Class<*>> = listOf(
        FanPassBackComposeFragment::class.java
    )

    override fun openContent(menuType: CoreContent.Type) {
        activity?.openContent(menuType)
    }

    override fun openUrlWithTitle(url: String?, title: String?) {
        activity?.openUrlWithTitle(url, title)
    }

    override fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        animated: Boolean,
        fadeTransition: Boolean
    ) {
        try {
            val activity: MainActivity? = this.activity
            if (activity == null) {
                return
            }

            val supportFragmentManager = activity.supportFragmentManager
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            if (animated) {
                // Animations are chosen only when animated is true; a non-animated replace of a
                // listed class uses neither set.
                val animations = if (fullScreenFragmentClasses.contains(fragment.javaClass)) {
                    fullScreenAnimations
                } else {
                    defaultAnimations
                }
                fragmentTransaction.setCustomAnimations(
                    animations.enter,
                    animations.exit,
                    animations.popEnter,
                    animations.popExit
                )
            }
            if (fadeTransition) {
                // Set in addition to any custom animations; both can apply to one transaction.
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_MATCH_ACTIVITY_OPEN)
            }
            if (addToBackStack) {
                // The back stack entry is named by the fragment's simple class name, so two pushes
                // of one class give entries with the same name.
                fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
            }
            // The tag is the simple class name, which the findFragmentByTag lookups in this class
            // rely on, for example GamingHostFragment and InAppBrowserFragment in navigateToLogin.
            fragmentTransaction.replace(R.id.fragment_place, fragment, fragment.javaClass.simpleName)
            // Commits even after the activity has saved its state, at the cost that the change can
            // be lost if the activity is recreated.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    override fun showSnackbar(data: SnackbarData) {
        activity?.showSnackbar(data)
    }

    override fun navigateToBaseFragment(fragment: Fragment) {
        // Passes animated false, fade true and force false, so a base fragment of the same class
        // with equal arguments is not replaced.
        pushFragment(fragment, false, true, false)
    }

    override fun navigateToStandings() {
        activity?.navigateToStandings()
    }

    override fun navigateToSplash() {
        activity?.navigateToSplash()
    }

    override fun navigateToFeed() {
        activity?.navigateToFeed()
    }

    override fun navigateToLogin() {
        try {
            val mainActivity: MainActivity? = activity

            if (mainActivity == null) {
                return
            }

            // Looked up by a literal string tag, so this only finds the GDPR screen while its tag
            // is exactly this text.
            val onboardingGdprFragment: Fragment? =
                mainActivity.supportFragmentManager
                    .findFragmentByTag("OnboardingGdprScreenFragment")
            val gamingHostFragment: GamingHostFragment? = mainActivity
                    .supportFragmentManager
                    .findFragmentByTag(GamingHostFragment::class.java.simpleName) as?
                    GamingHostFragment
            val inAppFragment = mainActivity.supportFragmentManager.findFragmentByTag(
                InAppBrowserFragment::class.java.simpleName
            ) as? InAppBrowserFragment
            val eventCompanionOnboardFragment =
                mainActivity.supportFragmentManager.findFragmentByTag(
                    EventCompanionOnboardingComposeFragment::class.java.simpleName
                        ?: ""
                ) as? EventCompanionOnboardingComposeFragment

            // Backing out of a visible event companion onboarding ends this call, so only one
            // back step happens.
            if (eventCompanionOnboardFragment?.isVisible == true) {
                mainActivity.onBackPressedDispatcher.onBackPressed()
                return
            }

            when {
                // A GDPR screen on the stack takes priority over the gaming and browser checks; if
                // hidden it is popped back to, if visible the user is sent out of the app.
                onboardingGdprFragment != null -> {
                    if (!onboardingGdprFragment.isVisible) {
                        mainActivity.popBackStack()
                    } else {
                        // ACTION_MAIN with CATEGORY_HOME opens the device home screen, which puts
                        // the app in the background instead of finishing it.
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mainActivity.startActivity(intent)
                    }
                }
                // Only applies when no in-app browser is present; with a browser open the else
                // branch pops instead.
                gamingHostFragment != null && inAppFragment == null -> {
                    if (gamingHostFragment.childFragmentManager.fragments.size > 0) {
                        mainActivity.onBackPressedDispatcher.onBackPressed()
                    }
                    // The child count is read again after the back dispatch, so the activity's
                    // back stack is also popped when it is zero by then or was zero from the
                    // start.
                    if (gamingHostFragment.childFragmentManager.fragments.size == 0) {
                        mainActivity.popBackStack()
                    }
                }
                else -> {
                    mainActivity.popBackStack()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    override fun navigateToMatches() {
        activity?.navigateToMatches()
    }

    override fun navigateToOnboarding() {
        activity?.navigateToOnboarding()
    }

    override fun refreshNavigationIcon() {
        activity?.updateNavigationIcon()
    }

    override fun openSettings() {
        activity?.openSettings()
    }

    override fun openMenu() {
        activity?.openMenu()
    }

    override fun pushFragment(
        fragment: Fragment,
        animated: Boolean,
        fade: Boolean,
        force: Boolean
    ) {
        try {
            val mainActivity: MainActivity? = activity

            // A finishing activity is skipped so no transaction is started on a screen that is
            // going away.
            if (mainActivity == null || mainActivity.isFinishing) {
                return
            }

            if (mainActivity.supportFragmentManager.isDestroyed) {
                return
            }

            val tag: String = fragment::class.java.simpleName
            // Clear the whole back stack before showing the new root fragment
            mainActivity.supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

            val fragmentManager: FragmentManager = mainActivity.supportFragmentManager
            val itemId = R.id.fragment_place
            val currentFragment = fragmentManager.findFragmentById(itemId)

            // Compared by simple name, so classes with the same name in different packages count
            // as the same fragment.
            val isSameFragment: Boolean = currentFragment?.javaClass?.simpleName == tag
            val isSameArguments: Boolean =
                currentFragment?.arguments.areBundlesEqual(fragment.arguments)
            // Example: same class and equal arguments with force false gives false and the content
            // is kept; force true always replaces.
            val needToReplace = force || (!isSameFragment || !isSameArguments)

            if (needToReplace) {
                // Replaced without a back stack entry, so the new fragment becomes the root of the
                // content.
                mainActivity.replaceFragment(fragment, false, animated, fade)
            }

            // The navigation icon is refreshed even when the content was kept.
            mainActivity.updateNavigationIcon()
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    override fun navigateToFragment(fragment: Fragment) {
        // Chain: addFragmentWithBack with a back stack entry, then showFragment without animation,
        // which asks the activity for a fade replace.
        addFragmentWithBack(fragment, true)
    }

    override fun addFragmentWithBack(fragment: Fragment, addToBackStack: Boolean) {
        showFragment(fragment, addToBackStack, false)
    }

    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, animated: Boolean) {
        try {
            val mainActivity: MainActivity? = activity
            if (mainActivity == null || mainActivity.isFinishing) {
                return
            }

            // replace fragment
            mainActivity.replaceFragment(
                fragment,
                addToBackStack,
                animated,
                true
            )
            // Refreshed after the replace so the icon can reflect the newly shown screen.
            mainActivity.updateNavigationIcon()
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    /**
     * The dialog fragment is added on top of the whole window, so the current content stays
     * underneath. It is on no back stack and outside the content's container, so the root screens
     * that follow (which clear the back stack and replace the content) leave it in place.
     */
    override fun showUpdateDialog(fragment: UpdateDialogFragment) {
        try {
            val mainActivity: MainActivity? = activity
            if (mainActivity == null) {
                return
            }

            val transaction = mainActivity.supportFragmentManager.beginTransaction()
            val fragmentTag: String = UpdateDialogFragment::class.java.simpleName
            // Added to the window's root content view rather than the fragment container.
            transaction.add(android.R.id.content, fragment, fragmentTag)
            transaction.commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    override fun startActivityIntent(intent: Intent) {
        activity?.startActivity(intent)
    }

    override fun navigateToTeams() {
        // Delegates to the activity's onboarding check; no teams screen is opened here.
        activity?.showOnboardingIfNeeded()
    }

    override fun popBackStack() {
        try {
            val mainActivity: MainActivity? = activity
            if (mainActivity == null || mainActivity.isFinishing) {
                return
            }
            // The first visible fragment in the manager's list order; it is null when none is
            // visible.
            val activeFragment: Fragment? =
                mainActivity.supportFragmentManager.fragments.firstOrNull {
                    it.isVisible
                }
            val backStackCount: Int = mainActivity.supportFragmentManager.backStackEntryCount

            val onboardingGdprFragment: Fragment? = mainActivity.supportFragmentManager
                .findFragmentByTag("OnboardingGdprScreenFragment")

            // With onboarding still pending and nothing to pop, back closes the activity instead
            // of opening the home feed.
            if (mainActivity.onboardingFlowManager.isOnboardingPending && backStackCount == 0) {
                mainActivity.finish()
                return
            }

            if (backStackCount > 0) {
                val eventCompanionOnboardFragment =
                    mainActivity.supportFragmentManager.findFragmentByTag(
                        EventCompanionOnboardingComposeFragment::class.java.simpleName
                            ?: ""
                    )
                // A GDPR screen or the deep link flag makes back reset the app: every fragment is
                // removed and the home feed is shown if privacy was accepted, the GDPR screen
                // otherwise.
                if (onboardingGdprFragment != null
                    || UclPreferences
                        .getDefaultPreferences(mainActivity)
                        .getBoolean("PREF_COMING_FROM_DEEPLINK", false)
                ) {
                    removeAllFragments(mainActivity)
                    // The flag is cleared so the next back press after a deep link pops normally.
                    UclPreferences.getDefaultPreferences(mainActivity).edit {
                        putBoolean("PREF_COMING_FROM_DEEPLINK", false)
                    }
                    if (UclPreferences.hasAcceptedPrivacy(mainActivity)) {
                        UefaCoreConfiguration.current.openers.homeOpener.openHomeFeed(false)
                    } else {
                        UefaCoreConfiguration.current.openers.gdprOpener.openGdpr()
                    }
                } else if (eventCompanionOnboardFragment != null
                    && !IdpHelper.isUserLoggedIn()
                ) {
                    // An event companion onboarding with no logged-in user is likewise reset to
                    // the home feed instead of being popped.
                    removeAllFragments(mainActivity)
                    UefaCoreConfiguration.current.openers.homeOpener.openHomeFeed(false)
                } else {
                    // A visible fragment implementing DismissDialogIfNeeded is dismissed first; in
                    // both branches one entry is popped immediately.
                    if (activeFragment is DismissDialogIfNeeded) {
                        activeFragment.dismiss()
                        mainActivity.supportFragmentManager.popBackStackImmediate()
                    } else {
                        mainActivity.supportFragmentManager.popBackStackImmediate()
                    }
                }

                // Runs after every branch taken with a non-empty back stack, then the method ends.
                mainActivity.updateNavigationIcon()
                return
            }

            val homeFragment = mainActivity.supportFragmentManager
                .findFragmentByTag("HomeFeedFragmentV2")
            // Example with an empty back stack: no fragment tagged HomeFeedFragmentV2 means the
            // home feed opens and its bottom navigation item is selected; if it is found, back
            // leaves the app.
            when {
                homeFragment == null -> {
                    if (activeFragment is DismissDialogIfNeeded) {
                        activeFragment.dismiss()
                        mainActivity.binding
                        mainActivity.openHomeFeed()
                        BottomNavigationController.selectHomeItem(
                            mainActivity.binding.bottomNavigation
                        )
                    } else {
                        mainActivity.openHomeFeed()
                        BottomNavigationController.selectHomeItem(
                            mainActivity.binding.bottomNavigation
                        )
                    }
                }
                else -> {
                    mainActivity.finish()
                }
            }
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    override fun navigateToHome() {
        activity?.navigateToHome()
    }

    override fun navigateToCompetition() {
        activity?.navigateToCompetition()
    }

    override fun navigateWithCallback(function: Function1<Any?, Unit>) {
        // The callback receives the activity itself and is not invoked while activity is null.
        activity?.let(function)
    }

    override fun navigateToMore() {
        activity?.navigateToMore()
    }

    override fun navigateToNotifications() {
        activity?.navigateToNotifications()
    }

    override fun navigateToMain() {
        activity?.navigateToMain()
    }

    /**
     * Field order matches the enter, exit, popEnter, popExit parameters of setCustomAnimations.
     */
    private data class FragmentAnimations(
        val enter: Int,
        val exit: Int,
        val popEnter: Int,
        val popExit: Int
    )

    companion object {

        /**
         * Uses one transaction per fragment; it only removes fragments and pops no back stack
         * entries.
         */
        fun removeAllFragments(mainActivity: MainActivity) {
            val currentFragmentList = mainActivity.supportFragmentManager.fragments
            for (fragment in currentFragmentList) {
                val transaction = mainActivity.supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
