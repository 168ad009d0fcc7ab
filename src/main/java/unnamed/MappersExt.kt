/*
 * Turns API gallery photo items into UI gallery items in the same order, copying id, URL and text
 * one to one.
 */
package unnamed

import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

fun List<GalleryPhotoItem>.toUiGalleryPhotoItems(): ArrayList<UiGalleryPhotoItem> {
    return mapTo(ArrayList(size)) { photoItem ->
        UiGalleryPhotoItem(
            photoId = photoItem.photoId,
            url = photoItem.url,
            text = photoItem.text,
        )
    }
}
