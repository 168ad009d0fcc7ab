package com.bradara.android.core.history.service

import io.reactivex.functions.BiFunction
import kotlin.jvm.functions.Function2

class BiListFunction(
    private val function: Function2<@ParameterName(name = "t1") Any, @ParameterName(name = "t2") Any, Any?>,
    private val variant: Int
) : BiFunction<Any, Any, List<Any>?> {
    // Every variant invokes the wrapped function and expects a list back.
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): List<Any> {
        // The variant never changes behaviour. A non-list or null result throws here.
        return when (variant) {
            0 -> function.invoke(t1, t2) as List<Any>
            1 -> function.invoke(t1, t2) as List<Any>
            else -> function.invoke(t1, t2) as List<Any>
        }
    }
}
