/*
 * Builds the gallery form of a match event's image from raw triples and an optional sponsor, for
 * MatchEventBoldView to draw through its gallery branch.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.bold

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

data class GalleryMatchImageData(
    val listPhotos: List<GalleryPhotoItem>,
    val sponsorData: GallerySponsorData?,
) : BaseMatchImageData() {
    companion object {
        fun create(list: List<Triple<String?, String?, String?>>, sponsor: Sponsor?): GalleryMatchImageData? {
            // Triples missing a first or second value are dropped, so the `!!` below cannot fail.
            // The third value may stay null. For example, `[(a,b,null), (null,b,c)]` yields one
            // item.
            val galleryPhotoItems = list
                .filter { it.first != null && it.second != null }
                .map { GalleryPhotoItem(it.first!!, it.second!!, it.third) }

            // Returns null, not an empty gallery, so callers treat no usable photos as no image.
            if (galleryPhotoItems.isEmpty()) return null

            return GalleryMatchImageData(
                listPhotos = galleryPhotoItems,
                sponsorData = sponsor?.let {
                    GallerySponsorData(
                        code = it.id,
                        displayText = LanguageHelper.getLocalizedStringMap(it.introText?.translations) ?: "",
                        logoUrl = it.logoUrl ?: ""
                    )
                }
            )
        }
    }
}
