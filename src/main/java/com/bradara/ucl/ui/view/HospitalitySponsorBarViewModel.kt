/*
 * Data for HospitalitySponsorBarView: logo image URL and background colour as a packed colour int.
 */
package com.bradara.ucl.ui.view

import androidx.annotation.ColorInt

interface HospitalitySponsorBarViewModel {
    var logoUrl: String

    @get:ColorInt
    var backgroundColor: Int
}
