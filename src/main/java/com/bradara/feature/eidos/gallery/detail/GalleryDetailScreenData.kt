package com.bradara.feature.eidos.gallery.detail

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

/**
 * What the gallery detail screen shows: the photos, the one it opens on, and what to do on a swipe
 * to the next or the previous photo and on close.
 */
data class GalleryDetailScreenData(
    val galleryItems: List<GalleryPhotoItem>,
    val startIndex: Int,
    val onPageSwiped: () -> Unit,
    val onPrevPageSwiped: () -> Unit,
    val onBackPressed: () -> Unit,
)
