/*
 * Hands out a new MoreMenuFragment built with no arguments on every call; nothing here navigates,
 * so the caller decides where the fragment goes.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.drawer.MoreMenuFragment
import javax.inject.Singleton

@Singleton
class MoreMenuOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : MoreMenuOpener {

    override fun createMoreMenuFragment(): MoreMenuFragment {
        return MoreMenuFragment()
    }

}
