/*
 * Holds the logo data, international name and nullable subtitle that ClubHeader renders.
 */
package com.bradara.android.core.component.ui.compose.club

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class ClubHeaderModel(
    val clubLogoData: ClubLogoData,
    val internationalName: String,
    val subtitle: String?
) {
    /**
     * Hashes the same three properties equals compares, with a null subtitle contributing 0, so
     * equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = internationalName.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return 31 * result + clubLogoData.hashCode()
    }

    override fun toString(): String =
        "ClubHeaderModel(internationalName=$internationalName, subtitle=$subtitle, clubLogoData=$clubLogoData)"
}
