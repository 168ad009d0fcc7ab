package com.bradara.android.core.rest.service

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Adapts a Kotlin function to the RxJava function, predicate and consumer interfaces. */
class TaggedFunction1(val function: Function1<Any, Any?>, val kind: Int) :
    Function<Any, Any?>, Predicate<Any>, Consumer<Any> {

    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }

    override fun test(value: Any): Boolean {
        // A non-Boolean result from function fails this cast with ClassCastException.
        return function.invoke(value) as Boolean
    }

    override fun accept(value: Any) {
        // The function's result is thrown away; only its side effects count.
        function.invoke(value)
    }
}
