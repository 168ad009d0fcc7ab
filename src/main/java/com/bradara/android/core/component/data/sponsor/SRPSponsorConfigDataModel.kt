package com.bradara.android.core.component.data.sponsor

/**
 * One sponsor of a sponsor row: its name and logo.
 */
interface SRPSponsorConfigDataModel {
    val sponsorName: String?
    val imageUrl: String
}
