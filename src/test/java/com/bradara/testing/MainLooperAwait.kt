package com.bradara.testing

import io.reactivex.Single
import org.robolectric.shadows.ShadowLooper

/** Waits for the answer of a call whose adapter hands it to the main looper (RxThreadingCallAdapterFactory). */
fun <T : Any> Single<T>.awaitOnMainLooper(): T {
    var result: Result<T>? = null
    subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
    val deadline = System.currentTimeMillis() + 10_000
    while (result == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
    return result!!.getOrThrow()
}
