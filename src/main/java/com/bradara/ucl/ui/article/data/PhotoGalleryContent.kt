/*
 * Header media variant that carries a list of gallery photo items.
 */
package com.bradara.ucl.ui.article.data

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

data class PhotoGalleryContent(
    val imageUrlsList: List<GalleryPhotoItem>
) : ArticleMediaContent()
