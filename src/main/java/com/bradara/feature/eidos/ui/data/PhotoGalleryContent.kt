/*
 * Media content variant that carries a list of gallery photo items.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

data class PhotoGalleryContent(
    val imageUrlsList: List<GalleryPhotoItem>
) : ArticleMediaContent()
