/*
 * Converts navigation photo items to GalleryPhotoItem in order, into a java.util.ArrayList
 * presized to the source list's size.
 */
package com.bradara.ucl.helper.opener

import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

fun ArrayList<OpenerGalleryPhotoItem>.toGalleryPhotoItems(): java.util.ArrayList<GalleryPhotoItem> {
    return map { it.run { GalleryPhotoItem(photoId, url, text) } }.toCollection(java.util.ArrayList(this.size))
}
