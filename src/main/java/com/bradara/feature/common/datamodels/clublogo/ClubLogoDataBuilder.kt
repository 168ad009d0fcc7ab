package com.bradara.feature.common.datamodels.clublogo

import com.bradara.feature.common.datamodels.general.ImageUrls

/**
 * Builds the ClubLogoData of a team from its logo URLs.
 */
object ClubLogoDataBuilder {

    /**
     * The team's logo in its three sizes; with [badgeUrlFormat] (a URL format naming the team by
     * "{teamCode}") and [teamCode], the themed badge of the team is shown instead.
     */
    @JvmStatic
    @JvmOverloads
    fun buildDataModel(
        bigLogoUrl: String?,
        mediumLogoUrl: String?,
        smallLogoUrl: String?,
        teamCode: String?,
        badgeUrlFormat: String? = null,
    ): ClubLogoData {
        val badgeUrl = ClubLogoUrlBuilder.getLogoUrl(badgeUrlFormat, null, teamCode)
        return ClubLogoData(
            originalUrls = ImageUrls(small = smallLogoUrl, medium = mediumLogoUrl, large = bigLogoUrl),
            imageUrlsAlt = ImageUrls(small = badgeUrl, medium = badgeUrl, large = badgeUrl),
        )
    }
}
