/*
 * Wraps a one-argument Kotlin function so it can serve as an RxJava Function or Consumer. As a
 * Consumer it calls the function and drops the result. As a Function it calls the function and
 * casts the result to the type its variant names: a list, a ResponseWrapper, a view model, or a
 * Single or Observable source. Generic arguments are erased, so only the outer class is checked. A
 * mismatch throws ClassCastException inside the stream.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModel
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Adapts a Kotlin function to RxJava; every variant invokes the wrapped function,
 * the variant only selects the expected result type.
 */
class ListFunction1Adapter(private val function: Function1<Any?, Any?>, private val variant: Int) : Function<Any?, Any?>, Consumer<Any?> {

    /**
     * The variant has no effect here, since every branch invokes the function and discards what it
     * returns.
     */
    override fun accept(value: Any?) {
        when (variant) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Every cast is nullable, so a null result passes unchanged. A non-null result of the wrong
     * class throws ClassCastException, which RxJava operators such as map deliver to onError.
     */
    override fun apply(input: Any): Any? {
        // Variants above 28, and negative ones, fall to the ResponseWrapper cast. Variant 23
        // accepts any Iterable, such as a Set, while 27 accepts only an ArrayList.
        return when (variant) {
            0 -> function.invoke(input) as List<*>?
            1 -> function.invoke(input) as List<*>?
            2 -> function.invoke(input) as HistoryPopularMatchesViewModel?
            3 -> function.invoke(input) as List<*>?
            4 -> function.invoke(input) as SingleSource<*>?
            5 -> function.invoke(input) as List<*>?
            6 -> function.invoke(input) as List<*>?
            7 -> function.invoke(input) as ResponseWrapper<*>?
            8 -> function.invoke(input) as List<*>?
            9 -> function.invoke(input) as ObservableSource<*>?
            10 -> function.invoke(input) as List<*>?
            11 -> function.invoke(input) as ResponseWrapper<*>?
            12 -> function.invoke(input) as HistoryVideoCarouselCardViewModel?
            13 -> function.invoke(input) as ResponseWrapper<*>?
            14 -> function.invoke(input) as SingleSource<*>?
            15 -> function.invoke(input) as ResponseWrapper<*>?
            16 -> function.invoke(input) as List<*>?
            17 -> function.invoke(input) as ResponseWrapper<*>?
            18 -> function.invoke(input) as HistorySeasonsPickerViewModel?
            19 -> function.invoke(input) as ResponseWrapper<*>?
            20 -> function.invoke(input) as HistoryVideoCarouselCardViewModel?
            21 -> function.invoke(input) as ResponseWrapper<*>?
            22 -> function.invoke(input) as List<*>?
            23 -> function.invoke(input) as Iterable<*>?
            24 -> function.invoke(input) as ResponseWrapper<*>?
            25 -> function.invoke(input) as HistoryPopularMatchesViewModel?
            26 -> function.invoke(input) as ResponseWrapper<*>?
            27 -> function.invoke(input) as ArrayList<*>?
            28 -> function.invoke(input) as FeaturedVideosViewModel?
            else -> function.invoke(input) as ResponseWrapper<*>?
        }
    }
}
