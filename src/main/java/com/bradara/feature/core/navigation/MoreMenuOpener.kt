/*
 * Declares a no-argument factory that returns a MoreMenuFragment.
 */
package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.drawer.MoreMenuFragment

interface MoreMenuOpener {
    fun createMoreMenuFragment(): MoreMenuFragment
}
