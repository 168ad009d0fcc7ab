/*
 * Article item holding untyped gallery entries, optional sponsor data and a competition id.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

data class GalleryItem(
    val data: List<Any>,
    val sponsorData: GallerySponsorData?,
    val competitionId: String
) : ArticleItem()
