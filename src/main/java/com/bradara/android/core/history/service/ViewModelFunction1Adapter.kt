/*
 * Adapts a one-argument Kotlin function as an RxJava Consumer or Function using six variants. As a
 * Consumer it invokes the function and discards the result. As a Function it invokes the function
 * and casts the result to the type its variant selects.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.rest.service.ResponseWrapper
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to RxJava; every variant invokes the wrapped function,
 * the variant only selects the expected result type.
 */
class ViewModelFunction1Adapter(private val function: Function1<Any?, Any?>, private val variant: Int) : Function<Any?, Any?>, Consumer<Any?> {

    override fun accept(value: Any?) {
        when (variant) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Variants 2 and 3 both expect a SingleSource, matching their use as flat-map functions in
     * BannerFlatMapTransformer. Variant 4 expects the carousel card, and any variant above 4
     * expects a ResponseWrapper. A null result passes every cast.
     */
    override fun apply(input: Any): Any? {
        return when (variant) {
            0 -> function.invoke(input) as HistoryEditorsPickViewModel?
            1 -> function.invoke(input) as ResponseWrapper<*>?
            2 -> function.invoke(input) as SingleSource<*>?
            3 -> function.invoke(input) as SingleSource<*>?
            4 -> function.invoke(input) as HistoryVideoCarouselCardViewModel?
            else -> function.invoke(input) as ResponseWrapper<*>?
        }
    }
}
