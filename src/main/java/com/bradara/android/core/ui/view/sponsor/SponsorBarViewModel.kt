package com.bradara.android.core.ui.view.sponsor

import androidx.annotation.ColorInt

/**
 * What the "presented by" bar shows: the sponsor's title and logo in the sponsor's colours, and
 * the name the sponsor is tracked under.
 */
interface SponsorBarViewModel {
    val title: String
    val logoUrl: String
    val trackingName: String

    @get:ColorInt
    val titleColor: Int

    @get:ColorInt
    val backgroundColor: Int
}
