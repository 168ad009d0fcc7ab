package com.bradara.android.core.history.service

import io.reactivex.functions.Function
import kotlin.collections.CollectionsKt

/**
 * The error itself is never inspected, and every variant yields the same fallback result.
 */
class ErrorToListFunction(
    private val fallbackList: List<Any>,
    private val variant: Int
) : Function<Throwable, Any?> {
    // On error, falls back to the captured list.
    override fun apply(error: Throwable): Any? {
        return when (variant) {
            0 -> CollectionsKt.z(fallbackList as Iterable<Any>)
            else -> CollectionsKt.z(fallbackList as Iterable<Any>)
        }
    }
}
