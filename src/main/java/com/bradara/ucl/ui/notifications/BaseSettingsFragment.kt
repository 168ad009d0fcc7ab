package com.bradara.ucl.ui.notifications

import androidx.core.view.doOnLayout
import com.bradara.android.core.ui.base.BaseListFragment

/**
 * A settings list screen: the list of [BaseListFragment] under the screen's toolbar.
 */
abstract class BaseSettingsFragment : BaseListFragment() {

    /**
     * Moves the list's first item below the app bar once the app bar is laid out. The list keeps
     * scrolling under the app bar.
     */
    protected fun addToolbarOffset() {
        val appBar = appBarLayout ?: return
        appBar.doOnLayout {
            recyclerView?.apply {
                clipToPadding = false
                setPadding(paddingLeft, appBar.height, paddingRight, paddingBottom)
            }
        }
    }
}
