/*
 * Builds an editorial image URL by inserting a format segment right after the image id in the
 * image path; the Image constructor picks the segment from the crop.
 */
package com.bradara.android.core.api.eidos

import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.eidos.model.Image

class EidosImageUrlBuilder @JvmOverloads constructor(
    private val imagePath: String,
    private val imageId: String,
    private val format: String = IMAGE_FORMAT_WIDE1
) {

    constructor(image: Image) : this(image.src, image.id, with(image.crop) {
        when (this) {
            Image.Crop.WIDE -> IMAGE_FORMAT_WIDE1
            Image.Crop.INFOGRAPHIC -> IMAGE_FORMAT_FREE1
            Image.Crop.SQUARE -> IMAGE_FORMAT_SQUARE1
        }
    })

    companion object {
        private const val IMAGE_FORMAT_WIDE1 = "/format/wide1"
        private const val IMAGE_FORMAT_SQUARE1 = "/format/square1"
        private const val IMAGE_FORMAT_FREE1 = "/format/free1"
    }

    /**
     * For example, path "/i/7/a.jpg" with id "7" becomes "/i/7/format/wide1/a.jpg", prefixed with
     * the base URL; every occurrence of the id gets the segment.
     */
    fun build() = Api.url(Base.EDITORIAL) + imagePath.replace(imageId, imageId + format)
}
