/*
 * Holds one live blog content item and, when it is constructed, copies often used values out of
 * its nested attributes and files into flat properties.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.Files
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveBlogContentData(
    val id: String,
    val title: String,
    val summary: String,
    val attributes: LiveBlogContentDataAttributes,
    val files: Files<LiveBlogContentDataDocument>,
) {

    /**
     * This must stay above imageUrl, which reads document during construction.
     */
    val document: LiveBlogContentDataDocument = files.contentDotJson.data.document
    val subType: String? = attributes.main?.subType
    val section: String? = attributes.main?.section
    val publicationDate: Date? = attributes.publicationDate
    /**
     * This is null when mediagroup is null or empty, and only the first entry is used.
     */
    val imageUrl: String? = document.mediagroup?.firstOrNull()?.wideImageUrl
    val videoDuration: Int? = attributes.mediaInfo?.duration
}
