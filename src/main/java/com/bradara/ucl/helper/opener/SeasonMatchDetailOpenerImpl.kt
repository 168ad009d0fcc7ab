/*
 * Singleton opener for current-season matches. openMatchDetail builds the match detail fragment
 * from the wrapper, applies the optional start tab and the bottom-navigation flag, and adds the
 * fragment to the base activity. handleMatchDetailOpening opens nothing itself. It sets a click
 * listener on the view that opens the detail and then forwards the click to the child listener.
 */
package com.bradara.ucl.helper.opener

import android.content.Context
import android.view.View
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.MatchDetailOpener
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment
import com.bradara.ucl.ui.matchdetail.MatchDetailFragmentBuilder

object SeasonMatchDetailOpenerImpl : MatchDetailOpener {

    override fun openMatchDetail(
        context: Context,
        data: MatchDetailOpener.MatchDetailOpenerData
    ) {
        ContextHelper.getBaseActivity(context)?.let { baseActivity ->
            val fragment = MatchDetailFragmentBuilder(data.matchWrapper).apply {
                // A start tab is set only when one is given; otherwise the builder's default tab
                // applies.
                data.defaultTab?.let {
                    startTab(it)
                }
                hasBottomNavigation(data.hasBottomNavigation)
            }.build()

            baseActivity.addContentFragment(fragment)
        }
    }

    override fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        childClickListener: View.OnClickListener?,
        defaultTab: CoreMatchDetailFragment.Tab?,
        hasBottomNavigation: Boolean
    ) {
        // With a null wrapper the view's current click listener is left unchanged.
        if (matchWrapper != null) {
            view?.setOnClickListener {
                // Uses the clicked view's context at click time to find the activity.
                openMatchDetail(
                    it.context, MatchDetailOpener.MatchDetailOpenerData(
                        matchWrapper,
                        hasBottomNavigation,
                        defaultTab
                    )
                )
                // The child listener runs after the detail has been opened and receives the same
                // clicked view.
                childClickListener?.onClick(it)
            }
        }
    }
}
