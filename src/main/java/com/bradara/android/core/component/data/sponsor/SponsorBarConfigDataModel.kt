package com.bradara.android.core.component.data.sponsor

import androidx.annotation.ColorInt

/**
 * The "presented by" bar of a sponsor: its title, logo and colours.
 */
interface SponsorBarConfigDataModel {
    val trackingName: String
    val title: String
    val logoUrl: String
    @get:ColorInt
    val titleColor: Int
    @get:ColorInt
    val backgroundColor: Int
}
