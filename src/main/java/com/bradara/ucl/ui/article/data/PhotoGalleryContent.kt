package com.bradara.ucl.ui.article.data

import com.bradara.android.core.component.ui.compose.gallery.GalleryPhotoItem

/**
 * Gallery variant of header media. Photos keep the list's order.
 */
data class PhotoGalleryContent(
    val imageUrlsList: List<GalleryPhotoItem>
) : ArticleMediaContent()
