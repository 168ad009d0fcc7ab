package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.EidosImageUrlBuilder
import com.bradara.feature.core.network.misc.Environment

@JsonClass(generateAdapter = true)
data class Image(
    @param:Json(name = "data-id") val id: String,
    val src: String,
    @param:Json(name = "emk-softCrop") val crop: Crop,
    @param:Json(name = "emk-width") val width: Int?,
    @param:Json(name = "emk-height") val height: Int?,
) {
    /**
     * Wire names differ from constant names: "Free" decodes to INFOGRAPHIC. Moshi's enum adapter
     * rejects any other string.
     */
    enum class Crop {
        @Json(name = "Wide")
        WIDE,

        @Json(name = "Square")
        SQUARE,

        @Json(name = "Free")
        INFOGRAPHIC,
    }

    /**
     * Built once when the object is created, after all constructor properties are set.
     */
    val imageUrl: String = EidosImageUrlBuilder(image = this).build()

    /**
     * The URL the image loads from. It follows the editorial host of the current environment, as
     * [imageUrl] does.
     */
    fun url(environment: Environment): String = imageUrl
}
