/*
 * Waits for a Single's value on the calling thread; if it fails, the given scope is cancelled with
 * the error as its cause and null is returned.
 */
package com.bradara.android.core

import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

fun Single<*>.blockingGetHandledFor(coroutineScope: CoroutineScope): Any? {
    return try {
        doOnError {
            coroutineScope.cancel(CancellationException("", it))
        }.blockingGet()
    } catch (exception: Throwable) {
        coroutineScope.cancel(CancellationException("", exception))
        null
    }
}
