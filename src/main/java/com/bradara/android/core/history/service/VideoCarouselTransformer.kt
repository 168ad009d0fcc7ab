/*
 * Maps each upstream value to a video carousel card view model titled with titleText. It then maps
 * that card into a ResponseWrapper. An error from either step becomes a ResponseWrapper holding
 * null.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.ResponseWrapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn

@Suppress("UNCHECKED_CAST")
class VideoCarouselTransformer(private val titleText: String) : SingleTransformer<Any, Any?> {
    override fun apply(upstream: Single<Any>): SingleSource<Any?> {
        val carousel = SingleMap<Any, Any?>(
            upstream,
            ViewModelFunction1Adapter(VideoCarouselMapper(titleText) as (Any?) -> Any?, 4)
        )
        // Runs after the first map, so this adapter receives the carousel card rather than the raw
        // upstream value.
        val wrappedCarousel = SingleMap<Any?, Any?>(
            carousel,
            ViewModelFunction1Adapter(VideoCarouselResponseMapper as (Any?) -> Any?, 5)
        )
        // Errors fall back to an empty response wrapper.
        return SingleOnErrorReturn<Any?>(wrappedCarousel, null, ResponseWrapper<Any>(null))
    }
}
