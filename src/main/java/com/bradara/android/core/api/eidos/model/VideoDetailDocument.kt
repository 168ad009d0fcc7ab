/*
 * Holds a video document's media group as a list of photo content items.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailDocument(
    val mediagroup: List<PhotoContentItem>,
)
