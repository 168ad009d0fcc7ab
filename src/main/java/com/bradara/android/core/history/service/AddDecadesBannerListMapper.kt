/*
 * Does the same as AddBannerListMapper, but inserts through AddDecadesBannerInsertFunction. The
 * SRP_ONLY sponsor banner Single is mapped onto the list at the configured index, and on error the
 * value comes from ErrorToListFunction(list, 0).
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySrpBannerViewModel
import io.reactivex.Single

internal class AddDecadesBannerListMapper(
        val service: HistoryService,
        val index: Int
) : (Any) -> Any {

    /**
     * Add banner to list of views.
     */
    override fun invoke(parts: Any): Any {
        // The cast fails with ClassCastException for anything but a MutableList, which is mutated
        // in place when the banner arrives.
        @Suppress("UNCHECKED_CAST")
        val list = parts as MutableList<Any>

        // Create banner stream
        val bannerStream = Single.create(HistoryBannerSponsorSingle(service, HistoryBannerSponsorSingle.Mode.SRP_ONLY))

        // Insert banner to list on given index
        return bannerStream
                .map<Any> { banner -> AddDecadesBannerInsertFunction(
                        list,
                        index
                )(banner as HistorySrpBannerViewModel) }
                .onErrorReturn(ErrorToListFunction(list, 0))
    }

}
