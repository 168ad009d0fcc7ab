/*
 * Article block of type GALLERY that holds its photo list and nullable sponsor data, both typed
 * with models from the gallery package.
 */
package com.bradara.features.eidos.api.models.legacy

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

data class GalleryArticleItem(
    val images: List<GalleryPhotoItem>,
    val sponsor: GallerySponsorData?,
) : ArticleItem(ArticleItem.Type.GALLERY)
