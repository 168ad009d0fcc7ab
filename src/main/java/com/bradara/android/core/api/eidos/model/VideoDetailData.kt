/*
 * Holds one video's detail payload and, at construction, pulls often-used values out of its nested
 * attributes and files.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailData(
    val id: String,
    val attributes: VideoAttributes,
    val files: Files<VideoDetailDocument>,
    val title: String,
    val summary: String,
) {
    val document = files.contentDotJson.data.document
    val publicationDate = attributes.publicationDate
    val subType = attributes.main.subType
    val section = attributes.main.section

    /**
     * This is null when mediagroup is empty.
     */
    val imageUrl = document.mediagroup.firstOrNull()?.wideImageUrl
}
