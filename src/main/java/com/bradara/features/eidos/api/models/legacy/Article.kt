package com.bradara.features.eidos.api.models.legacy

import com.bradara.android.core.rest.model.article.ContentRelation
import java.util.Date

/**
 * An Eidos article as the article screen shows it: its texts, main media, the content items in
 * order and the teams and matches it relates to. Built by EidosArticleDetailProvider from the
 * article detail; the members below the constructor are the names the screen and its tracking
 * read the same values under.
 */
data class Article(
    val id: String,
    val title: String,
    val date: Date?,
    val stanza: String?,
    val articleUrl: String?,
    val media: MainMedia?,
    val contentItems: List<ArticleItem>,
    val contentRelations: List<ContentRelation>,
    val shareUrl: String?,
    val switchOffAds: Boolean?,
    val competitions: List<String>?,
    val relatedTags: List<String>,
    val sponsorId: String?,
    val langShort: String?,
    /** The id of the master story of a child article; null for a master. */
    val parentId: String? = null,
    /** The article's sub type as tracking reports it. */
    val pageSubType: String? = null,
) {

    /** The key of the article in the "news/<key>/" screen names: its id. */
    val key: String
        get() = id

    val contentId: String
        get() = id

    val publicationDate: Date?
        get() = date

    val relations: List<ContentRelation>
        get() = contentRelations

    /** The first competition the article belongs to. */
    val competitionId: String?
        get() = competitions?.firstOrNull()

    /** The sponsor of the article, reported to tracking as its partner. */
    val partners: String?
        get() = sponsorId

    val language: String?
        get() = langShort

    val mainMedia: MainMedia?
        get() = media

    val items: List<ArticleItem>
        get() = contentItems

    val tagLine: String?
        get() = stanza

    val isAdFree: Boolean?
        get() = switchOffAds

    enum class MainMediaType {
        PHOTO,
        VIDEO,
        PHOTO_GALLERY
    }

    /**
     * The photo, video or gallery shown at the top of the article: the image of [id] with its
     * copyright and caption; a video also names its [videoId], its [subType] and its publication
     * [date].
     */
    data class MainMedia(
        val id: String?,
        val imgUrl: String?,
        val copyright: String?,
        val caption: String?,
        val type: MainMediaType,
        val videoId: String? = null,
        val subType: String? = null,
        val date: Date? = null,
    )
}
