package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.EidosWebUrlBuilder
import com.bradara.features.eidos.api.models.PubInfo

import java.util.Date

/**
 * trackingId comes from the JSON key "foreignId"; the properties declared in the body are derived
 * and not written by the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailData(
    val id: String,
    val description: String,
    @Json(name = "foreignId")
    val trackingId: String,
    val attributes: Attributes,
    val files: Files<ArticleDetailDocument>,
    val title: String,
    /** The publication info (for an audio show or stream: whether it is live); may be absent. */
    val pubInfo: PubInfo? = null
) {
    val document: ArticleDetailDocument = files.contentDotJson.data.document

    /**
     * Initialisers run in declaration order, so document must stay above body and every other
     * field read from it.
     */
    val body: List<ContentItem>? = document.content

    val publicationDate: Date = attributes.publicationDate

    val altHeadline: String
        get() = document.headgroup?.firstOrNull { it.type === HeadItem.Type.ALTERNATE_HEADLINE }?.html
            ?: title

    val headline: String
        get() = document.headgroup?.firstOrNull { it.type === HeadItem.Type.HEADLINE }?.html ?: title

    val parentId: String? = attributes.parentId

    /**
     * The first VIDEO or GALLERY link wins; otherwise the first mediagroup item, or null when
     * there is neither.
     */
    val mainMedia: ContentItem?
        get() = document.linkgroup?.firstOrNull {
            it.attributes.type in listOf(
                LinkContenItemType.VIDEO, LinkContenItemType.GALLERY
            )
        } ?: document.photos.firstOrNull()

    val subType: String? = attributes.main.subType

    val section: String? = attributes.main.section

    val subtitle: String? = attributes.main.subtitle

    val competitionIds: List<String> = attributes.competitions

    /**
     * The tags the article is found by; none when the attributes carry no tags.
     */
    val tags: List<String> = attributes.tags.orEmpty()

    val teaserText: String? = document.elements
            .firstOrNull { it.type === ElementsItem.Type.SUMMARY }
            ?.html

    /**
     * Null unless both language and webReference are present.
     */
    val webReference: String? = attributes.language?.run {
            attributes.webReference?.let {
                EidosWebUrlBuilder(this, it).build()
            }
        }

    val hideMainPhoto: Boolean? = attributes.hideMainPhoto

    val switchOffAds: Boolean? = attributes.switchOffAds

    /**
     * The article's own sponsor wins over the first of its sponsors list; null when it has neither.
     */
    val sponsorId: String? = attributes.sponsor ?: attributes.sponsors?.firstOrNull()?.sponsorCode

}
