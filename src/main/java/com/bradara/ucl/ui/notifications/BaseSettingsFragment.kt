package com.bradara.ucl.ui.notifications

import androidx.core.view.doOnLayout
import com.bradara.android.core.ui.base.BaseListFragment

/**
 * A settings list screen: the list of [BaseListFragment] under the screen's toolbar.
 */
abstract class BaseSettingsFragment : BaseListFragment() {

    /**
     * Moves the list's first item below the app bar once the app bar is laid out, by as much as
     * the app bar covers the list (nothing in a layout that puts the list under the app bar). The
     * list keeps scrolling under the app bar.
     */
    protected fun addToolbarOffset() {
        val appBar = appBarLayout ?: return
        appBar.doOnLayout {
            val list = recyclerView ?: return@doOnLayout
            val appBarLocation = IntArray(2).also { appBar.getLocationInWindow(it) }
            val listLocation = IntArray(2).also { list.getLocationInWindow(it) }
            val covered = appBarLocation[1] + appBar.height - listLocation[1]
            if (covered > 0) {
                list.clipToPadding = false
                list.setPadding(list.paddingLeft, covered, list.paddingRight, list.paddingBottom)
            }
        }
    }
}
