/*
 * Moshi decodes this content item and flattens its nested API fields into plain properties, which
 * are computed once during construction. Only title is recomputed on each read.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.EidosWebUrlBuilder
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentData(
    val id: String,
    val sys: ContentSys,
    val attributes: ContentDataAttributes,
    val files: Files<ContentDataDocument>,
    @Json(name = "title") val _title: String,
    val summary: String
) {

    /**
     * Initializers run in declaration order, so this must stay above imageUrl and the headline
     * fields, which read it.
     */
    val document = files.contentDotJson.data.document

    val publicationDate = attributes.publicationDate

    val type = sys.type

    val subType = attributes.main.subType

    val section = attributes.main.section

    val imageUrl = document.mediagroup.firstOrNull()?.wideImageUrl

    /**
     * Takes the html of the first HEADLINE entry, or null when the headgroup is empty or has none.
     */
    val headLine = document.headgroup.firstOrNull { it.type == HeadItem.Type.HEADLINE }?.html

    val altHeadLine = document.headgroup.firstOrNull { it.type == HeadItem.Type.ALTERNATE_HEADLINE }?.html

    /**
     * Built only when both language and relative path are present; otherwise null.
     */
    val webReference = if (attributes.language != null && attributes.webReference != null) {
        EidosWebUrlBuilder(articleLanguage = attributes.language, relativePath = attributes.webReference).build()
    } else null

    val duration = attributes.mediaInfo?.duration

    // Prefers the alternate headline, then the headline, then the raw title.
    val title
        get() = altHeadLine ?: headLine ?: _title
}
