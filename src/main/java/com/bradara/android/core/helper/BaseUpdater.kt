/*
 * Base for repeating updates: a subclass sets updateTask, and scheduleUpdate posts it on the
 * handler after the delay unless updates are disabled.
 */
package com.bradara.android.core.helper

import android.os.Handler
import io.reactivex.disposables.CompositeDisposable

abstract class BaseUpdater {

    var updateTask: Runnable? = null
    val handler = Handler()
    val disposables = CompositeDisposable()
    open val isUpdateEnabled: Boolean
        get() = true

    fun scheduleUpdate(delayInMillis : Int) {
        if(!isUpdateEnabled) return

        // Removing before posting leaves exactly one pending run; without an updateTask nothing
        // happens.
        updateTask?.let { update ->
            handler.removeCallbacks(update)
            handler.postDelayed(update, delayInMillis.toLong())
        }
    }

    companion object
}
