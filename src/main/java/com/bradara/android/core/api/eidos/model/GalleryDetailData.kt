/*
 * Holds a gallery's id, title and files, plus figures derived from them.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryDetailData(
    val id: String,
    val title: String,
    val files: Files<GalleryDetailDocument>
) {
    /**
     * Keeps each item's first figure; items without one are dropped.
     */
    val figures: List<Figure> =
        files.contentDotJson.data.document.content.mapNotNull { item -> item.figure.firstOrNull() }
}
