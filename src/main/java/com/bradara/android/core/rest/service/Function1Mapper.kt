/*
 * Wraps one Kotlin single-argument function so that the same object can be handed to RxJava as a
 * mapping function, a filter predicate or a side-effect consumer. Each interface method passes the
 * incoming item straight to the wrapped function. The stored switch code only decides which
 * runtime cast apply and test put on the result.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

/**
 * Adapts a Kotlin function to RxJava's [Function], [Predicate] and [Consumer];
 * [switch] selects the result type the function's value is cast to.
 */
class Function1Mapper(val function: Function1<Any, Any>, val switch: Int) : Function<Any, Any>, Predicate<Any>, Consumer<Any> {

    /**
     * Both branches call the function and discard its result, so accept behaves the same for every
     * switch value.
     */
    override fun accept(t: Any) = when (switch) {
        0 -> {
            function(t)
            Unit
        } else -> {
        function(t)
        Unit
    }
    }

    /**
     * The cast only checks the result's runtime type and returns the value unchanged; a result of
     * another type, or null, makes the cast throw instead. Codes without their own branch, such as
     * 1 or 8, fall to the else branch and must produce a MatchWrapper.
     */
    override fun apply(t: Any): Any = when (switch) {
        0 -> function(t) as SingleSource<*>
        2 -> function(t) as List<*>
        3 -> function(t) as List<*>
        4 -> function(t) as List<*>
        5 -> function(t) as List<*>
        6 -> function(t) as RoundWithMatchdays
        7 -> function(t) as Iterable<*>
        9 -> function(t) as String
        10 -> function(t) as List<*>
        11 -> function(t) as List<*>
        12 -> function(t) as SingleSource<*>
        13 -> function(t) as List<*>
        14 -> function(t) as List<*>
        15 -> function(t) as List<*>
        16 -> function(t) as SingleSource<*>
        17 -> function(t) as SingleSource<*>
        18 -> function(t) as SingleSource<*>
        19 -> function(t) as Observable<*>
        20 -> function(t) as ObservableSource<*>
        21 -> function(t) as List<*>
        22 -> function(t) as ObservableSource<*>
        23 -> function(t) as Iterable<*>
        24 -> function(t) as MatchDataModelImpl
        25 -> function(t) as MatchWrapper
        28 -> function(t) as MatchDataModelImpl
        27 -> function(t) as SingleSource<*>
        26 -> function(t) as List<*>
        else -> function(t) as MatchWrapper
    }

    /**
     * For every switch value the function must return a Boolean, or the cast throws.
     */
    override fun test(t: Any): Boolean = when (switch) {
        1 -> function(t) as Boolean
        else -> function(t) as Boolean
    }


}
