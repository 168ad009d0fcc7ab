package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl

/**
 * The items of a tab with the SRP banner put at [index] (last when none is given), or last when
 * the list is shorter, as AddBannerInsertFunction does. Without a banner, or on an empty list, the
 * items stay as they are.
 */
internal fun List<Any?>.withSrpBanner(banner: HistorySrpBannerImpl?, index: Int = size): List<Any?> {
    if (banner == null || isEmpty()) {
        return this
    }
    val items = toMutableList()
    items.add(index.coerceAtMost(items.size), banner)
    return items
}
