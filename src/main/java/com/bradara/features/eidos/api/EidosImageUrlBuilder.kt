/*
 * Takes the image's path and id, and maps each of its four formats to a matching "/format/…" path
 * suffix.
 */
package com.bradara.features.eidos.api

import com.bradara.features.eidos.api.models.Image

class EidosImageUrlBuilder(image: Image) {

    private val imagePath = image.path

    private val imageId = image.id

    private val formatSuffix = when (image.format) {
        Image.WIDE -> "/format/wide1"
        Image.INFOGRAPHIC -> "/format/free1"
        Image.SQUARE -> "/format/square1"
        Image.PORTRAIT -> "/format/portrait1"
    }
}
