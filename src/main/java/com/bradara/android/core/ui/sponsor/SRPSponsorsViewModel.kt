package com.bradara.android.core.ui.sponsor

/**
 * The sponsor logos of the SRP block, in one or two rows, all drawn at one logo size.
 */
interface SRPSponsorsViewModel {
    @get:SRPSponsorsView.LogoSize
    val logoSize: Int
    val firstRowSponsorImageUrls: List<String>
    val secondRowSponsorImageUrls: List<String>?
}
