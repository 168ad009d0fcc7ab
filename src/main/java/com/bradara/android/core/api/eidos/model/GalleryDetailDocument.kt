/*
 * Holds a gallery detail document's content as a list of PhotoContentItem values.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GalleryDetailDocument(
    val content: List<PhotoContentItem>
)
