package com.bradara.android.core.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val unhandled = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer shares one flag, so only the first wrapped observer to run consumes each
        // value.
        if (hasActiveObservers()) {
            Timber.w("SingleLiveEvent Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a value only if it has not been delivered yet
        super.observe(owner) { t -> if (unhandled.compareAndSet(true, false)) observer.onChanged(t) }
    }

    override fun setValue(value: T?) {
        // The flag must be set before super.setValue, which dispatches to active observers
        // synchronously.
        unhandled.set(true)
        super.setValue(value)
    }

    companion object
}
