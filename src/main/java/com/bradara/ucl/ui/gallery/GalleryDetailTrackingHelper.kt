package com.bradara.ucl.ui.gallery

import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

object GalleryDetailTrackingHelper {

    const val NEXT_IMAGE = "Next image"
    const val PREV_IMAGE = "Previous image"
    const val CLOSE_IMAGE = "Close image"

    const val screenType = "photo"

    /**
     * index must lie within galleryItems. For a photoId of 42 this gives the content section "42"
     * and the screen name suffix "photo/42/".
     */
    fun createScreenTracking(index: Int, galleryItems: List<GalleryPhotoItem>) = ScreenTrackingDefinition(
        pageType = screenType,
        innerPageSubType = "free photo",
        contentSection2 = "gallery",
        contentSection3 = "${galleryItems[index].photoId}",
        screenNameSuffix = "$screenType/${galleryItems[index].photoId}/",
        competition = CompetitionHelper.getCurrentCompetition()
    )
}
