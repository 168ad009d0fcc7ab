/*
 * Turns any error into a copy of the captured fallback list. The error itself is ignored, and
 * every variant gives the same result.
 */
package com.bradara.android.core.history.service

import io.reactivex.functions.Function

class ErrorToListFunction(
    private val fallbackList: List<Any>,
    private val variant: Int
) : Function<Throwable, Any?> {
    // On error, falls back to the captured list.
    override fun apply(error: Throwable): Any? {
        return when (variant) {
            0 -> fallbackList.toList()
            else -> fallbackList.toList()
        }
    }
}
