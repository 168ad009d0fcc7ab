/*
 * Lets one Kotlin lambda serve RxJava as a two-argument combiner that yields a Pair, or a
 * three-argument combiner that yields a List. The lambda is cast to the matching function type
 * only when apply runs.
 */
package com.bradara.android.core.rest.service

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Adapts a Kotlin two- or three-argument lambda to RxJava's [BiFunction] and [Function3].
 */
class Function2Adapter(val f: Lambda<*>, val switch: Int) : BiFunction<Any, Any, Pair<*, *>>, Function3<Any, Any, Any, List<*>> {

    /**
     * The switch value has no effect here, and the lambda's result must be a Pair.
     */
    override fun apply(t1: Any, t2: Any): Pair<*, *> = when (switch) {
        else -> (f as (Any, Any) -> Any?)(t1, t2) as Pair<*, *>
    }

    /**
     * Both branches make the same call and require a List result.
     */
    override fun apply(t1: Any, t2: Any, t3: Any): List<*> = when (switch) {
        0 -> (f as (Any, Any, Any) -> Any?)(t1, t2, t3) as List<*>
        else -> (f as (Any, Any, Any) -> Any?)(t1, t2, t3) as List<*>
    }
}
