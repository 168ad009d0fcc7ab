/*
 * Runs a coroutine whose result or failure is delivered to an RxJava SingleEmitter. Completion
 * calls onSuccess, and failure calls tryOnError. Errors the subscriber can no longer take go to
 * the RxJava global error handler. If that handler itself throws, they go on to the coroutine
 * exception handler.
 */
package com.bradara.feature.core.utils

import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
internal class RxSingleCoroutine<T : Any>(
    parentContext: CoroutineContext,
    private val emitter: SingleEmitter<T>
) : AbstractCoroutine<T>(parentContext, initParentJob = false, active = true) {

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        try {
            // tryOnError returns false when the subscriber has already disposed. A plain
            // cancellation is then dropped silently.
            if (emitter.tryOnError(cause)) return
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
        // the error could not be delivered to the subscriber
        if (cause !is CancellationException) {
            try {
                RxJavaPlugins.onError(cause)
            } catch (e: Throwable) {
                cause.addSuppressed(e)
                handleCoroutineException(context, cause)
            }
        }
    }

    override fun onCompleted(value: T) {
        try {
            emitter.onSuccess(value)
        } catch (e: Throwable) {
            // A cancellation thrown while delivering the value is ignored. Any other exception
            // follows the same fallback chain as onCancelled.
            if (e !is CancellationException) {
                try {
                    RxJavaPlugins.onError(e)
                } catch (handlerError: Throwable) {
                    e.addSuppressed(handlerError)
                    handleCoroutineException(context, e)
                }
            }
        }
    }
}
