package com.bradara.android.core.ui.base

import com.google.android.material.appbar.AppBarLayout

/**
 * Interface which enables fragments to manage their own Toolbars.
 *
 */
interface AppBarLayoutProvider {

    /**
     * Implementers return the AppBarLayout holding their own toolbar, null while they have no view.
     */
    val appBarLayout: AppBarLayout?

}
