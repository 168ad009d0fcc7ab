/*
 * Ends the fragment's pull-to-refresh spinner, and does nothing when the binding is null.
 */
package com.bradara.android.core.ui.matchdetail.lineup

internal class StopRefreshRunnable(private val fragment: MatchLineUpFragment) : Runnable {
    override fun run() {
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}
