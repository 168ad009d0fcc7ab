/*
 * Builds an RxJava Single that runs a suspend block as a coroutine on each subscription and
 * delivers the result on the Android main thread. createSingle uses an empty context.
 * createSingleInContext rejects a context that contains a Job, because the Disposable controls
 * cancellation, and it starts the coroutine in GlobalScope.
 */
package com.bradara.feature.core.utils

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext

fun <T : Any> CoroutineScope.subscribeCoroutine(
    context: CoroutineContext, block: suspend CoroutineScope.() -> T, emitter: SingleEmitter<T>
) {
    // newCoroutineContext merges GlobalScope's context with the given one and adds
    // Dispatchers.Default when no dispatcher is present.
    val coroutine = RxSingleCoroutine(newCoroutineContext(context), emitter)
    // The cancellable is set before start, so a disposal during or right after start cancels the
    // coroutine.
    emitter.setCancellable(RxCancellable(coroutine))
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
}

fun <T : Any> createSingleInContext(
    context: CoroutineContext, block: suspend CoroutineScope.() -> T
): SingleObserveOn<T> {
    require(context[Job] == null) { "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had $context" }
    return SingleObserveOn(SingleCreate<T> { emitter: SingleEmitter<T> ->
        GlobalScope.apply {
            subscribeCoroutine(context, block, emitter)
        }
    }, AndroidSchedulers.mainThread())
}

fun <T : Any> createSingle(block: suspend CoroutineScope.() -> T): SingleObserveOn<T> {
    val context: CoroutineContext = EmptyCoroutineContext
    return createSingleInContext(context, block)
}
