package com.bradara.android.core.helper.contentprovider

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

/**
 * Adapts a Kotlin [Function1] to the RxJava [Consumer], [Predicate] and [Function] interfaces.
 * [kind] selects the result type produced by [apply].
 */
class Function1Adapter(
    val function: Function1<Any?, Any?>,
    val kind: Int,
) : Consumer<Any?>, Predicate<Any?>, Function<Any, Any> {
    /**
     * The function's result is discarded.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    override fun test(o: Any): Boolean {
        // A null or non-Boolean result throws.
        return function.invoke(o) as Boolean
    }

    override fun apply(o: Any): Any {
        return when (kind) {
            // Kind 1 expects an Iterable result and any other kind expects an ObservableSource; a
            // result of the wrong type throws ClassCastException.
            1 -> function.invoke(o) as Iterable<*>
            else -> function.invoke(o) as ObservableSource<*>
        }
    }
}
