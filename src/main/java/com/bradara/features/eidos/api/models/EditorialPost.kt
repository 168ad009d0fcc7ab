/*
 * Models an editorial post that Moshi reads and writes, mapping most properties to capitalized
 * JSON names such as MediaTypeId and Url. isValid accepts a post only when it has a media type, an
 * id and both image fields, plus a URL for articles and a title for anything other than photos and
 * videos. isHighlight and hasEditorialVideo both pick out VIDEO posts whose subType is Highlights
 * or Medium Highlights. fromContentData turns a ContentData into an article or video post and
 * returns null for any other content.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import java.util.Date

/**
 * Data class to represent the editorial post object.
 */
@JsonClass(generateAdapter = true)
data class EditorialPost(

    @Json(name = "MediaTypeId")
    var mediaType: MediaType? = null,

    @Json(name = "SubType")
    val subType: String? = null,

    val section: String? = null,

    @Json(name = "Id")
    val id: String? = null,

    @Json(name = "Title")
    val title: String? = null,

    @Json(name = "ImageBasePath")
    val imageBasePath: String? = null,

    @Json(name = "ImageId")
    val imageId: String? = null,

    @Json(name = "Url")
    var url: String? = null,

    @Json(name = "Duration")
    var duration: Int? = 0,

    @Json(name = "Date")
    val dateString: String? = null,

    val eidosImageUrl: String? = null,

    @Json(name = "headline")
    val headlineEditorial: String? = null,

    val altHeadline: String? = null
) : BasePost() {

    /**
     * For example, a VIDEO post with a null title passes, while an ARTICLE post whose url is null
     * or empty fails; a null title is turned into an empty string before its check.
     */
    override fun isValid(): Boolean {
        return Validator.nonNull(mediaType)
                && id.isNullOrEmpty().not()
                && imageBasePath.isNullOrEmpty().not()
                && imageId.isNullOrEmpty().not()
                && (mediaType != MediaType.ARTICLE || Validator.nonEmpty(url))
                && (
                mediaType == MediaType.PHOTO
                        || mediaType == MediaType.VIDEO
                        || Validator.nonEmpty(title ?: "")
                )
    }

    /**
     * Labels differ from property names: id prints as contentId, title as _title, url as
     * webReference and mediaType as type.
     */
    override fun toString(): String {
        return "EditorialPost(" +
                "type=$mediaType" +
                ", subType=$subType" +
                ", section=$section" +
                ", contentId=${id}" +
                ", _title=${title}" +
                ", imageBasePath=$imageBasePath" +
                ", imageId=${imageId}" +
                ", webReference=$url" +
                ", duration=$duration" +
                ", date=$dateString" +
                ", eidosImageUrl=$eidosImageUrl" +
                ", headline=$headlineEditorial" +
                ", altHeadline=$altHeadline" +
                ")"
    }

    /**
     *  Returns whether this post is a highlight clip or not.
     */
    fun isHighlight() =
        mediaType == MediaType.VIDEO
                && setOf("Highlights", "Medium Highlights").contains(subType)

    /**
     * The id under which the media access service knows the post's video: the content id of a
     * video post; null for other posts.
     */
    val mediaId: String?
        get() = if (mediaType == MediaType.VIDEO) id else null

    /**
     * Whether the post carries a highlight video, the videos whose access rights are checked.
     */
    fun hasEditorialVideo(): Boolean = isHighlight()

    companion object {

        fun fromContentData(contentData: ContentData, environment: Environment): EditorialPost? {
            // subType and section come from the content's mainTitle and mainSubtitle; the
            // remaining fields are set in apply because they are vars or not constructor
            // parameters.
            return EditorialPost(
                id = contentData.id,
                title = contentData.getDisplayTitle(),
                altHeadline = contentData.alternateHeadline,
                headlineEditorial = contentData.headline,
                eidosImageUrl = contentData.getPhotoUrl(environment),
                subType = contentData.mainTitle,
                section = contentData.mainSubtitle
            ).apply {
                // A null publicationDate leaves date null; otherwise a new Date is built from its
                // time value.
                date = contentData.publicationDate?.let { Date(it.time) }
                headline = contentData.id
                // An ARTICLE without a web URL skips this branch and, not being a VIDEO, ends in
                // the final branch.
                mediaType = if (contentData.type == ContentType.ARTICLE && contentData.getWebUrl() != null) {
                    url = contentData.getWebUrl()
                    MediaType.ARTICLE
                } else if (ContentType.VIDEO == contentData.type) {
                    // A VIDEO with a null mediaDuration gets a null duration.
                    duration = contentData.mediaDuration
                    // Articles never reach this branch, so they keep the default duration of 0.
                    MediaType.VIDEO
                } else {
                    // Because apply is inline, this return leaves fromContentData itself,
                    // discarding the half-built post.
                    return null
                }
            }
        }
    }

}
