/*
 * Splits a sponsor config list into a first row of at most firstRowItemCount entries and an
 * optional second row holding the rest, then keeps only their image URLs for the sponsors view.
 */
package com.bradara.android.core.ui.sponsor

import com.bradara.android.core.component.data.sponsor.SRPSponsorConfigDataModel

internal data class SRPSponsorsViewModelImpl(
    override val logoSize: Int,
    override val firstRowSponsorImageUrls: List<String>,
    override val secondRowSponsorImageUrls: List<String>?
) : SRPSponsorsViewModel {

    companion object {
        @JvmStatic
        fun withConfig(srpConfig: List<SRPSponsorConfigDataModel>?, @SRPSponsorsView.LogoSize logoSize: Int, firstRowItemCount: Int): SRPSponsorsViewModel? {
            // A null config yields no view model, while an empty list yields an empty first row
            // and a null second row.
            srpConfig ?: return null

            // Take the first
            val firstRow = srpConfig.take(Math.min(firstRowItemCount, srpConfig.size))

            // If needed take the rest
            val secondRow = if (srpConfig.size > firstRowItemCount) srpConfig.toMutableList().apply { removeAll(firstRow) } else null

            // Extract urls and build the view model
            val firstRowLogoUrls = firstRow.map { it.imageUrl }
            // Example: five configs with firstRowItemCount 3 give rows of 3 and 2, and a null
            // second row when the size is 3 or less. Because removeAll drops every element equal
            // to any first-row entry, duplicates of a first-row item also disappear from the
            // second row.
            val secondRowLogoUrls = secondRow?.map { it.imageUrl }

            return SRPSponsorsViewModelImpl(
                    logoSize = logoSize,
                    firstRowSponsorImageUrls = firstRowLogoUrls,
                    secondRowSponsorImageUrls = secondRowLogoUrls
                )
        }
    }
}
