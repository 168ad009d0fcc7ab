/*
 * Flat-maps each upstream value into a banner-list source. A non-zero variant wraps
 * AddDecadesBannerListMapper in a ViewModelFunction1Adapter with variant 2, and zero wraps
 * AddBannerListMapper with variant 3. Both adapter variants cast the mapper's result to a
 * SingleSource.
 */
package com.bradara.android.core.history.service

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

class BannerFlatMapTransformer(
    private val service: HistoryService, private val type: Int, private val variant: Int
) : SingleTransformer<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(wrapperSingle: Single<Any>): SingleSource<Any?> {
        // Any non-zero variant takes the decades branch, not just 1.
        return if (variant != 0) {
            val viewModelFunction1Adapter = ViewModelFunction1Adapter(
                AddDecadesBannerListMapper(service, type) as (Any?) -> Any?,
                2
            )
            // SingleFlatMap subscribes to the SingleSource returned for the value and emits its
            // result.
            SingleFlatMap<Any, Any?>(
                wrapperSingle,
                viewModelFunction1Adapter as Function<Any, SingleSource<Any?>>
            )
        } else {
            val viewModelFunction1Adapter2 = ViewModelFunction1Adapter(AddBannerListMapper(service, type) as (Any?) -> Any?, 3)
            SingleFlatMap<Any, Any?>(
                wrapperSingle,
                viewModelFunction1Adapter2 as Function<Any, SingleSource<Any?>>
            )
        }
    }
}
