package com.bradara.android.core.util

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * Type of NavHelper.mainNav, which navigates by content type; the main activity implements it.
 */
interface MainNav {
    fun navigate(type: CoreContent.Type)
    fun popBackStack()
    fun invalidateNavigationIcon()
    fun openFragment(fragment: Fragment)
    fun openRootFragment(newFragment: Fragment, cleanFragmentStack: Boolean, signShown: Boolean)
    fun startOnboarding()
    fun withActivity(block: (Activity) -> Unit)
    fun selectMenuEntry(menuType: CoreContent.Type)
    fun hideBottomNavigation()
    fun showBottomNavigation()
    fun hidePlayerBar()
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, withSignSupport: Boolean, ignoreDuplicates: Boolean)
    fun pushFragment(fragment: Fragment, addToBackStack: Boolean)
    fun restartAudioShow()
    fun onSettingsLoaded()
    fun refreshBottomNavigation()
    fun removeNavigationIcon()
    fun addFragment(newFragment: Fragment, addToBackStack: Boolean, withSignSupport: Boolean, ignoreDuplicates: Boolean)
    fun showSnackbar(data: SnackbarData)
    fun hideSnackbar()
    fun openDistributionDeeplink(distribution: String?, path: String?)
    fun getMainToolbar(): Toolbar?
    fun attachToolbar(toolbar: Toolbar?)
    val defaultToolbarNavigationClickListener: View.OnClickListener
}
