/*
 * Wraps an ad banner model as a list entry placed by date and page index. Equality covers the
 * date, the page index and the banner model, so two ad entries built separately can compare equal.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.IAdBannerModel
import java.util.Date

class AdItem(
    override val date: Date,
    override val pageIndex: Int,
    adViewModel: AdBannerModel
) : Item(date, pageIndex) {
    /**
     * Held under the interface type, so callers see only IAdBannerModel even though the
     * constructor requires the concrete AdBannerModel.
     */
    val adViewModel: IAdBannerModel = adViewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false
        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (adViewModel != other.adViewModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + pageIndex
        result = 31 * result + adViewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdItem(date=$date, pageIndex=$pageIndex, adViewModel=$adViewModel)"
    }
}
