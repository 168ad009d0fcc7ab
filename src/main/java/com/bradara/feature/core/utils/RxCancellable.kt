/*
 * Lets an RxJava emitter cancel the wrapped coroutine Job, so that disposing the subscription
 * stops the coroutine.
 */
package com.bradara.feature.core.utils

import io.reactivex.functions.Cancellable
import kotlinx.coroutines.Job

internal class RxCancellable(
    private val job: Job
) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
