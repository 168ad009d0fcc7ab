/*
 * Opens the detail screen for a history match. openMatchDetail builds the history detail fragment
 * from the wrapped match and the bottom-navigation flag, then adds it to the base activity found
 * from the given context. handleMatchDetailOpening ties that call to a view's click, using the
 * context of the clicked view and the arguments it was given.
 */
package com.bradara.android.core.history.ui.helper

import android.content.Context
import android.view.View

import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.MatchDetailOpener
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.matchdetail.HistoryMatchDetailFragmentBuilder
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment

object HistoryMatchDetailOpener : MatchDetailOpener {
    override fun openMatchDetail(context: Context, data: MatchDetailOpener.MatchDetailOpenerData) {
        // If the context yields no base activity, nothing is built or shown.
        ContextHelper.getBaseActivity(context)?.apply {
            HistoryMatchDetailFragmentBuilder(data.matchWrapper)
                .hasBottomNavigation(data.hasBottomNavigation)
                .build()
                .let { addContentFragment(it) }
        }
    }

    override fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        childClickListener: View.OnClickListener?,
        defaultTab: CoreMatchDetailFragment.Tab?,
        hasBottomNavigation: Boolean
    ) {
        // With no match or no view there is nothing to bind, so any listener already on the view
        // is left in place.
        if (matchWrapper == null || view == null) return
        view.setOnClickListener { v ->
            v.context.let { context ->
                openMatchDetail(
                    context,
                    MatchDetailOpener.MatchDetailOpenerData(
                        matchWrapper,
                        hasBottomNavigation,
                        defaultTab
                    )
                )
                // The child listener runs only after the detail fragment has been requested.
                childClickListener?.onClick(v)
            }
        }
    }
}
