package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * Only the first figure feeds the values below; any later figures are kept in the list but never
 * read.
 */
@JsonClass(generateAdapter = true)
data class PhotoContentItem(
    val figure: List<Figure>
) : ContentItem(type = Type.PHOTO) {
    // Convenience values taken from the first figure, if any
    val id: String? = figure.firstOrNull()?.images?.firstOrNull()?.id
    val credits: String? = figure.firstOrNull()?.credits
    val caption: String? = figure.firstOrNull()?.caption
    val wideImageUrl = figure.firstOrNull()?.wideImage?.imageUrl
    val squareImageUrl = figure.firstOrNull()?.squareImage?.imageUrl

    /** The figures of the photo ("figure" in JSON). */
    val figures: List<Figure>
        get() = figure
}
