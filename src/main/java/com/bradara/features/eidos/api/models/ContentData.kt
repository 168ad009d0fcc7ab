/*
 * Models a content item whose constructor parameters mirror the JSON, with the JSON key "title"
 * bound to _title. The remaining properties are read once at construction by flattening the nested
 * sys, attributes and files data. The display helpers then choose among these values. The title
 * falls back from the alternate headline to the headline to the raw title. A web URL is built only
 * when both language and web reference are present.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentData(
    val id: String,
    val sys: ContentSys,
    val attributes: ContentDataAttributes,
    val files: Files<ContentDataDocument>,
    @Json(name = "title") val _title: String,
    val summary: String,
    val description: String,
) {
    /**
     * This is null when files has no contentDotJson or no data, and then headline,
     * alternateHeadline and photos are null too.
     */
    val document: ContentDataDocument? = files.contentDotJson?.data?.document
    val publicationDate: Date? = attributes.publicationDate
    val type: ContentType? = sys.type
    val mainTitle: String? = attributes.main.title
    val mainSubtitle: String? = attributes.main.subtitle
    val section: String? = attributes.main.section
    val kind: String? = attributes.main.kind
    /**
     * Only the first sponsor's code is kept, and an empty or absent sponsor list gives null.
     */
    val sponsorCode: String? = attributes.sponsors?.firstOrNull()?.sponsorCode
    /**
     * This is the html of the first head item typed HEADLINE, and any later HEADLINE items are
     * ignored.
     */
    val headline: String? = document?.headItems?.firstOrNull { it.type == HeadItem.Type.HEADLINE }?.html
    val alternateHeadline: String? = document?.headItems?.firstOrNull { it.type == HeadItem.Type.ALTERNATE_HEADLINE }?.html
    val photos: List<PhotoContentItem>? = document?.photos
    val mediaDuration: Int? = attributes.mediaInfo?.duration
    val mediaCaption: String? = attributes.mediaInfo?.caption

    /**
     * The item's own title, as the list nodes show it.
     */
    val title: String = _title
    val date: Date? = publicationDate

    /**
     * The text of the item (its description, as HTML).
     */
    fun text(): String = description

    /**
     * The item's main media: the first photo of its media group; null when it has none.
     */
    fun mainItem(): PhotoContentItem? = photos?.firstOrNull()

    /**
     * This uses the same first photo that mainItem returns.
     */
    fun getPhotoUrl(environment: Environment): String? = document?.photos?.firstOrNull()?.wideImageUrl

    /**
     * When both headlines exist, the alternate one wins, and the raw _title is the last fallback.
     */
    fun getDisplayTitle(): String? {
        return alternateHeadline ?: headline ?: _title
    }

    fun getWebUrl(): String? {
        val language = attributes.language
        val webReference = attributes.webReference

        // If either value is missing, no URL is attempted and the result is null.
        return if (language != null && webReference != null) {
            EidosWebUrlBuilder(language, webReference).buildUrl()
        } else {
            null
        }
    }
}
