package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A live blog post that shows a picture from the media manager.
 */
@JsonClass(generateAdapter = true)
data class MediaManagerPost(
    @Json(name = "ImageUrl")
    val imageUrl: String? = null,
) : BasePost() {

    override fun isValid(): Boolean = !imageUrl.isNullOrEmpty()
}
