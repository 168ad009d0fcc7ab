/*
 * A content item of type AMBASSADOR_PHOTO that carries a required list of figures.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbassadorPhotoContentItem(
    val figure: List<Figure>
) : ContentItem(Type.AMBASSADOR_PHOTO)
