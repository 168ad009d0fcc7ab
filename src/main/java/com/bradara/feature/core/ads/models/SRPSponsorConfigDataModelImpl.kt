package com.bradara.feature.core.ads.models

import com.bradara.android.core.component.data.sponsor.SRPSponsorConfigDataModel

/**
 * A sponsor shown with a card or post: its logo, where a tap on it leads and its name when known.
 */
data class SRPSponsorConfigDataModelImpl(
    val sponsorLogo: String?,
    val sponsorUrl: String? = null,
    override val sponsorName: String? = null,
) : SRPSponsorConfigDataModel {

    override val imageUrl: String
        get() = sponsorLogo.orEmpty()

    val logoUrl: String?
        get() = sponsorLogo

    val sponsorLogoUrl: String?
        get() = sponsorLogo

    val name: String?
        get() = sponsorName

    /**
     * The sponsor's name as the tag of a sponsored title.
     */
    val sponsorTag: String?
        get() = sponsorName
}
