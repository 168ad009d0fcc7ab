package com.bradara.feature.common.datamodels.clublogo

import com.bradara.feature.common.datamodels.general.ImageUrls

/**
 * The URLs a club logo is loaded from. The alternative URLs win whenever any are present.
 */
data class ClubLogoData(
    val originalUrls: ImageUrls,
    val imageUrlsAlt: ImageUrls = ImageUrls(),
) {
    companion object {
        /**
         * No logo: the placeholder colour is shown.
         */
        @JvmField
        val EMPTY = ClubLogoData(ImageUrls())

        /**
         * A logo with a single URL, used for every size.
         */
        @JvmStatic
        fun of(logoUrl: String?): ClubLogoData =
            if (logoUrl.isNullOrEmpty()) EMPTY else ClubLogoData(ImageUrls(small = logoUrl, medium = logoUrl, large = logoUrl))
    }
}
