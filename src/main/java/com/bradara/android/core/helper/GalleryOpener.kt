/*
 * Declares how screens open photo galleries: a match gallery tied to match and competition ids, or
 * a detail view that starts at an index or shows one item.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

interface GalleryOpener {
    fun openMatchGallery(context: Context, matchId: String, competitionId: String, galleryItems: List<GalleryPhotoItem>, selectedIndex: Int)
    fun openGalleryDetail(context: Context, galleryItems: List<GalleryPhotoItem>, selectedIndex: Int)
    fun openGalleryDetail(context: Context, galleryItem: GalleryPhotoItem)
}
