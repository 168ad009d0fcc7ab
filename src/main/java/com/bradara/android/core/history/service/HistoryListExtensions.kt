package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl

/**
 * The items of a tab with the SRP banner put at [index] (last when none is given), or last when
 * the list is shorter, through AddBannerInsertFunction. Without a banner, or on an empty list, the
 * items stay as they are.
 */
internal fun List<Any?>.withSrpBanner(banner: HistorySrpBannerImpl?, index: Int = size): List<Any?> {
    if (banner == null) {
        return this
    }
    @Suppress("UNCHECKED_CAST")
    return AddBannerInsertFunction(toMutableList() as MutableList<Any>, index)(banner)
}
