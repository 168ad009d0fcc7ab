package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Figure(
    @Json(name = "figcredits")
    val credits: String?,
    @Json(name = "figcaption")
    val caption: String?,
    @Json(name = "img")
    val images: List<Image>,
    val person: String?,
    val description: String?
) {
    /**
     * Each picks the first image with that crop. It is null when none matches, including when the
     * list is empty.
     */
    val wideImage: Image? = images.firstOrNull { it.crop == Image.Crop.WIDE }
    val squareImage: Image? = images.firstOrNull { it.crop == Image.Crop.SQUARE }
    val infographic: Image? = images.firstOrNull { it.crop == Image.Crop.INFOGRAPHIC }

    /**
     * The figure's image: the wide one, else the first; null when the figure has none.
     */
    val image: Image? = wideImage ?: images.firstOrNull()
}
