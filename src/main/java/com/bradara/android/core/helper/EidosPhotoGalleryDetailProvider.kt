/*
 * Loads a photo gallery by id from EidosRepository and maps it to a PhotoGallery that keeps its id
 * and title. The gallery's figures become photos in the same order.
 */
package com.bradara.android.core.helper

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.model.Image
import com.bradara.android.core.rest.model.photo.Photo
import com.bradara.android.core.rest.model.photo.PhotoGallery
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class EidosPhotoGalleryDetailProvider: PhotoGalleryDetailProvider {

    override fun loadGalleryDetail(
        context: Context,
        id: String
    ): Single<PhotoGallery> {
        return EidosRepository
            .loadGalleryById(context, id)
            .map { photoGalleryModel ->
                val photos: MutableList<Photo> = ArrayList(photoGalleryModel.figures.size)
                // Figures without a wide image are skipped, so the list can end up shorter than
                // the figure count.
                for (figure in photoGalleryModel.figures) {
                    val image : Image? = figure.wideImage
                    if (image != null)
                    {
                        // The photo takes its id and URL from the wide image and its caption and
                        // credits from the figure.
                        photos.add(Photo(image.id, figure.caption, image.imageUrl, figure.credits, null))
                    }

                }

                // The gallery is built only after every figure has been looked at.
                PhotoGallery(photoGalleryModel.id, photoGalleryModel.title, photos)
            }
    }
}
