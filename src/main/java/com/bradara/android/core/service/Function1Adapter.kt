/*
 * Adapts an untyped single-argument Kotlin function to the RxJava Function, Predicate and Consumer
 * interfaces, and all three forward their argument to invokeFunction. test reads the result as a
 * Boolean, apply casts it to the type that kind picks, and accept drops it, making the same call
 * in each branch.
 */
package com.bradara.android.core.service

import com.bradara.android.core.component.ui.statistics.StatisticsMatchDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import com.bradara.features.datacard.components.HeadToHeadViewModel
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class Function1Adapter(val function: Function1<*, *>, val kind: Int) : Function<Any, Any?>, Predicate<Any>, Consumer<Any> {
        override fun test(t: Any): Boolean {
            // A null result, or a result that is not a Boolean, makes this cast throw, so the
            // wrapped function must return a non-null Boolean when it is used as a predicate.
            return (invokeFunction(t) as Boolean)
        }

        // kind selects the result type the wrapped function is expected to return
        override fun apply(t: Any): Any? {
            // The casts only check the type and return the same object, and a mismatch throws
            // ClassCastException. Null passes every branch because every target type is nullable.
            // kind 7 and any value above 21 fall to else and are cast to List.
            return when (kind) {
                0 -> invokeFunction(t) as ResponseWrapper<*>?
                1 -> invokeFunction(t) as ResponseWrapper<*>?
                2 -> invokeFunction(t) as SingleSource<*>?
                3 -> invokeFunction(t) as Map<*, *>?
                4 -> invokeFunction(t) as ObservableSource<*>?
                5 -> invokeFunction(t) as Unit?
                6 -> invokeFunction(t) as Iterable<*>?
                8 -> invokeFunction(t) as ObservableSource<*>?
                9 -> invokeFunction(t) as List<*>?
                10 -> invokeFunction(t) as Iterable<*>?
                11 -> invokeFunction(t) as ObservableSource<*>?
                12 -> invokeFunction(t) as List<*>?
                13 -> invokeFunction(t) as HeadToHeadViewModel?
                14 -> invokeFunction(t) as InjuriesHolder?
                15 -> invokeFunction(t) as ResponseWrapper<*>?
                16 -> invokeFunction(t) as ObservableSource<*>?
                17 -> invokeFunction(t) as ObservableSource<*>?
                18 -> invokeFunction(t) as ObservableSource<*>?
                19 -> invokeFunction(t) as ObservableSource<*>?
                20 -> invokeFunction(t) as MatchWrapper?
                21 -> invokeFunction(t) as StatisticsMatchDataModel?
                else -> invokeFunction(t) as List<*>?
            }
        }

        override fun accept(t: Any) {
            when (kind) {
                0 -> invokeFunction(t)
                1 -> invokeFunction(t)
                else -> invokeFunction(t)
            }
        }

        /**
         * The cast to Function1<Any?, Any?> is unchecked because of type erasure, so a wrong
         * argument type is only caught inside the wrapped function when it runs.
         */
        @Suppress("UNCHECKED_CAST")
        private fun invokeFunction(t: Any): Any? = (function as Function1<Any?, Any?>).invoke(t)

    }
