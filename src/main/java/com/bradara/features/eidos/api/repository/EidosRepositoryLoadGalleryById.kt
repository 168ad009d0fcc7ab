/*
 * Loads a gallery by id from the remote API and maps it to a PhotoGallery. A failed call or cast
 * gives a null GalleryDetailModel; otherwise each figure with a wide image becomes a Photo, and
 * the gallery takes the detail's id, title and those photos.
 */
package com.bradara.features.eidos.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.GalleryDetailModel
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.legacy.photogallery.Photo
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery

internal class EidosRepositoryLoadGalleryById(
    private val repository: EidosRepository,
    private val galleryId: String
) {
    suspend operator fun invoke(): PhotoGallery? {
        val response: GalleryDetailModel? =
            runCatching {
                when (val response = repository.remoteDataSource
                    .api.getGalleryById(galleryId = galleryId)
                ) {
                    is NetworkResponse.Success -> {
                        val body = response.body
                        (body as PageResponse<*>).data as GalleryDetailModel
                    }
                    else -> null
                }
            }.getOrNull()
        // Figures without an image are left out of the gallery
        val photos = response?.data?.figures?.mapNotNull {
            val image = it.wideImage
            if (image != null) {
                Photo(
                    image.src,
                    it.caption,
                    image.imageUrl,
                    image.id,
                    null
                )
            } else {
                null
            }
        }
        // photos is non-null only if response, data and figures all were, which the !! assertions
        // rely on; empty figures still give a gallery with no photos.
        return if (photos != null) {
            PhotoGallery(response!!.data!!.id, response.data!!.title, photos)
        } else {
            null
        }
    }
}
