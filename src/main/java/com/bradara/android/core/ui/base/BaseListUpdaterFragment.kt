/*
 * Runs a subclass-supplied BaseUpdater only while the fragment is resumed. onResume schedules an
 * update before calling super, and onPause removes the pending task and disposes the updater's
 * subscriptions before calling super.
 */
package com.bradara.android.core.ui.base

import androidx.annotation.CallSuper
import com.bradara.android.core.helper.BaseUpdater

/**
 * This fragment is responsible for rendering lists that have frequent data updates.
 *
 */
abstract class BaseListUpdaterFragment : BaseRefreshableListFragment() {

    /**
     * Set by subclasses; while it is null, no updates are scheduled or cancelled.
     */
    protected var updater: BaseUpdater? = null

    override fun onLoadingStarted() {
        isLoadingShown = true
    }

    @CallSuper
    override fun onPause() {
        updater?.let { currentUpdater: BaseUpdater ->
            currentUpdater.updateTask?.let {
                currentUpdater.handler.removeCallbacks(it)
                // Set to null so the task is seen as gone once its callback has been removed.
                currentUpdater.updateTask = null
            }
            if (currentUpdater.disposables.isDisposed.not()) {
                currentUpdater.disposables.dispose()
            }
        }

        super.onPause()
    }

    override fun onResume() {
        updater?.scheduleUpdate(1000)

        super.onResume()
    }
}
