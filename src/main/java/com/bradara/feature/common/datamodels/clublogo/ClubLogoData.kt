package com.bradara.feature.common.datamodels.clublogo

import com.bradara.feature.common.datamodels.general.ImageUrls
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The URLs a club logo is loaded from. The alternative URLs win whenever any are present.
 */
@Parcelize
data class ClubLogoData(
    val originalUrls: ImageUrls,
    val imageUrlsAlt: ImageUrls = ImageUrls(),
) : Parcelable {
    companion object {
        /**
         * No logo: the placeholder colour is shown.
         */
        @JvmField
        val EMPTY = ClubLogoData(ImageUrls())

        /**
         * A logo from its URLs by size; a single URL is used for every size.
         */
        @JvmStatic
        @JvmOverloads
        fun of(logoUrl: String?, mediumLogoUrl: String? = logoUrl, bigLogoUrl: String? = logoUrl): ClubLogoData =
            ImageUrls(small = logoUrl, medium = mediumLogoUrl, large = bigLogoUrl)
                .let { urls -> if (urls.isNotEmpty()) ClubLogoData(urls) else EMPTY }
    }
}
