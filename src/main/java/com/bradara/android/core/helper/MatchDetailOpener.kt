/*
 * Contract for opening a match detail screen, either from prepared data or from a clicked view.
 * Three default overloads fill the missing child click listener or default tab with null and hand
 * off to the one abstract five-argument handler.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.view.View
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment

interface MatchDetailOpener {
    /**
     * Carries the match, the bottom navigation flag and an optional tab as one value for
     * openMatchDetail.
     */
    data class MatchDetailOpenerData(
        val matchWrapper: MatchWrapper,
        val hasBottomNavigation: Boolean,
        val defaultTab: CoreMatchDetailFragment.Tab? = null
    )

    fun openMatchDetail(context: Context, data: MatchDetailOpenerData)

    /**
     * Every overload below ends here, so implementations must accept null for view, matchWrapper,
     * childClickListener and defaultTab; only hasBottomNavigation is always set.
     */
    fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        childClickListener: View.OnClickListener?,
        defaultTab: CoreMatchDetailFragment.Tab?,
        hasBottomNavigation: Boolean
    )

    fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        childClickListener: View.OnClickListener?,
        hasBottomNavigation: Boolean
    ) {
        handleMatchDetailOpening(
            view,
            matchWrapper,
            childClickListener,
            null,
            hasBottomNavigation
        )
    }

    fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        defaultTab: CoreMatchDetailFragment.Tab?,
        hasBottomNavigation: Boolean
    ) {
        handleMatchDetailOpening(
            view,
            matchWrapper,
            null,
            defaultTab,
            hasBottomNavigation
        )
    }

    fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        hasBottomNavigation: Boolean
    ) {
        handleMatchDetailOpening(
            view,
            matchWrapper,
            null,
            null,
            hasBottomNavigation
        )
    }
}
