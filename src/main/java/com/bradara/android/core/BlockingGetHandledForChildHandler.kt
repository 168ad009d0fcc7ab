/*
 * Cancels the given coroutine scope when invoked with an error, passing that error on as the
 * cancellation's cause.
 */
package com.bradara.android.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

private class BlockingGetHandledForChildHandler(
    private val coroutineScope: CoroutineScope
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        coroutineScope.cancel(CancellationException("", throwable))
    }
}
