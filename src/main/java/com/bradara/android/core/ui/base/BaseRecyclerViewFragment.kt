package com.bradara.android.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import com.bradara.android.core.api.RequestHelper

/**
 * A list screen that loads its whole content in one go, again on each pull-to-refresh and, with an
 * [updater], on a timer. The subclass shows the result with showContent or showEmptyState.
 */
abstract class BaseRecyclerViewFragment : BaseListUpdaterFragment() {

    /** Whether the screen puts items in the toolbar menu. */
    var hasMenu: Boolean = true

    /** Loads the screen's content. */
    abstract fun loadData()

    override fun loadData(cacheControl: RequestHelper.CacheControl) = loadData()

    /** The first load (an empty list on resume) and a pull-to-refresh both load the content. */
    override fun onLoadingStarted() {
        super.onLoadingStarted()
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(hasMenu)
    }

    /** Colours the pull-to-refresh indicator with the screen's theme colour. */
    fun setThemeColor(@ColorInt color: Int) {
        swipeRefreshLayout?.setColorSchemeColors(color)
    }
}
