package com.bradara.feature.core.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.bradara.android.core.util.MainNav
import androidx.fragment.app.Fragment
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment

/**
 * Every member except addFragmentWithBack, openFragment, startActivity and provideActivityScope
 * must be implemented; those four go through the other members.
 */
interface Navigator {
    fun navigateToBaseFragment(fragment: Fragment)
    fun navigateToMatches()
    fun navigateToTeams()
    fun navigateToCompetition()
    fun navigateToFeed()
    fun navigateToMore()
    /**
     * The callback gets an untyped value, so receivers must cast it.
     */
    fun navigateWithCallback(onCallback: (Any?) -> Unit)
    fun navigateToFragment(fragment: Fragment)
    fun navigateToLogin()
    fun navigateToHome()
    fun navigateToOnboarding()
    fun navigateToSplash()
    fun navigateToStandings()
    fun navigateToNotifications()
    fun popBackStack()
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, withAnimation: Boolean, clearBackStack: Boolean)
    fun pushFragment(fragment: Fragment, forward: Boolean, replace: Boolean, instant: Boolean)
    fun showFragment(fragment: Fragment, replace: Boolean, instant: Boolean)
    /**
     * replace=true skips the back stack; always animated, never clears it. Example: (f, false)
     * calls replaceFragment(f, true, true, false).
     */
    fun addFragmentWithBack(fragment: Fragment, replace: Boolean) {
        replaceFragment(fragment, !replace, true, false)
    }
    fun navigateToMain()
    fun showUpdateDialog(fragment: UpdateDialogFragment)
    fun openContent(type: CoreContent.Type)
    fun openSettings()
    fun startActivityIntent(intent: Intent)
    fun openUrlWithTitle(url: String?, title: String?)
    fun showSnackbar(state: SnackbarData)
    fun openMenu()
    fun refreshNavigationIcon()
    fun openFragment(fragment: Fragment) {
        navigateToFragment(fragment)
    }
    fun startActivity(intent: Intent) {
        startActivityIntent(intent)
    }
    /**
     * Runs [block] with the current activity; nothing runs while no activity is attached.
     */
    fun provideActivityScope(block: (AppCompatActivity) -> Unit) {
        navigateWithCallback { activity -> (activity as? AppCompatActivity)?.let(block) }
    }
    /**
     * A screen turned to landscape takes the whole window: the bottom navigation hides, and comes
     * back when the screen turns to portrait again.
     */
    fun onLandscape() {
        navigateWithCallback { activity -> (activity as? MainNav)?.hideBottomNavigation() }
    }
    fun onPortrait() {
        navigateWithCallback { activity -> (activity as? MainNav)?.showBottomNavigation() }
    }
    /**
     * A screen at the root of the host (not a child of another fragment) came to the front: the
     * host's navigation icon follows it.
     */
    fun onRootScreenResumed() {
        refreshNavigationIcon()
    }
}
