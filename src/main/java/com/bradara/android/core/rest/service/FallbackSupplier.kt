package com.bradara.android.core.rest.service

import io.reactivex.functions.Function

/** Ignores the error it receives and supplies the captured list instead. */
class FallbackSupplier(val list: List<*>, val kind: Int) : Function<Throwable, List<*>> {

    /**
     * Every branch returns the same list, so kind never changes the result.
     */
    override fun apply(error: Throwable): List<*> {
        return when (kind) {
            0 -> list
            1 -> list
            else -> list
        }
    }
}
