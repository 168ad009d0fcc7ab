package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.datamodel.EditorialItem
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import java.util.Date
import java.util.Locale

/**
 * The teaser of an editorial item (article, video, gallery) in a feed or a carousel. The titles
 * are tried in order: [primaryTitle] (the alternate headline), [secondaryTitle] (the headline),
 * [title].
 */
open class ContentTeaser : BaseTeaser(), Validatable {
    var title: String? = null
    var primaryTitle: String? = null
    var secondaryTitle: String? = null

    /**
     * The title shown when the item has no title of its own.
     */
    var fallbackTitle: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var publicationDate: Date? = null
    var subType: String? = null
    var section: String? = null
    var sponsorId: String? = null
    var webReference: String? = null
    var videoUrl: String? = null

    /**
     * Where the teaser was shown, for the tracking of the screen it opens; null when unknown.
     */
    var trackingLocation: String? = null

    /**
     * In seconds; 0 when the item has none.
     */
    var duration: Int = 0

    /**
     * The duration as "m:ss", or "" when there is none.
     */
    fun durationText(): String =
        if (duration > 0) String.format(Locale.ROOT, "%d:%02d", duration / 60, duration % 60) else ""

    /**
     * A teaser is only valid with a title.
     */
    override fun isValid(): Boolean = Validator.nonEmpty(title)

    companion object {

        /**
         * Fills [teaser] from a feed item: the first wide image (else the first image), the first
         * sponsor, and the kind as the sub type.
         */
        @JvmStatic
        fun populate(teaser: ContentTeaser, item: EidosContentFeedItem, environment: Environment) {
            teaser.id = item.id
            teaser.title = item.title
            teaser.publicationDate = item.publicationDate
            teaser.imageUrl = (item.images?.firstOrNull { it.size == EidosImage.Size.WIDE } ?: item.images?.firstOrNull())?.src
            teaser.duration = item.mediaDuration ?: 0
            teaser.subType = item.kind
            teaser.section = item.section
            teaser.sponsorId = item.sponsors?.firstOrNull()
            teaser.webReference = item.webReferenceField
        }

        /**
         * Fills [teaser] from a content item: its display title and headlines, its first photo,
         * its first sponsor, its web URL and the kind as the sub type.
         */
        @JvmStatic
        fun populate(teaser: ContentTeaser, contentData: ContentData, environment: Environment) {
            teaser.id = contentData.id
            teaser.title = contentData.getDisplayTitle()
            teaser.primaryTitle = contentData.alternateHeadline
            teaser.secondaryTitle = contentData.headline
            teaser.publicationDate = contentData.publicationDate
            teaser.imageUrl = contentData.getPhotoUrl(environment)
            teaser.duration = contentData.mediaDuration ?: 0
            teaser.subType = contentData.kind
            teaser.section = contentData.section
            teaser.sponsorId = contentData.sponsorCode
            teaser.webReference = contentData.getWebUrl()
        }

        /**
         * The teaser of a video.
         */
        @JvmStatic
        fun fromVideoDetail(videoDetail: VideoDetailData, environment: Environment): ContentTeaser =
            ContentTeaser().apply {
                id = videoDetail.id
                title = videoDetail.title
                secondaryTitle = videoDetail.headline
                subtitle = videoDetail.subtitle
                imageUrl = videoDetail.firstPhotoUrl(environment)
                publicationDate = videoDetail.publicationDate
                duration = videoDetail.attributes.mediaInfo?.duration ?: 0
            }

        /**
         * The teaser of an editorial item linked from a live blog post; a missing duration is 0.
         */
        @JvmStatic
        fun from(item: EditorialItem): ContentTeaser =
            ContentTeaser().apply {
                id = item.id
                title = item.title
                secondaryTitle = item.headLine
                primaryTitle = item.altHeadline
                imageUrl = item.imageUrl
                webReference = item.webUrl
                publicationDate = item.publicationDate
                subType = item.subType
                section = item.section
                duration = item.duration ?: 0
            }

        /**
         * The content teasers among [items], which may be teasers or feed items holding them; a
         * null list gives an empty one.
         */
        @JvmStatic
        fun fromList(items: List<Any?>?): List<ContentTeaser> =
            items.orEmpty().mapNotNull { item ->
                when (item) {
                    is ContentTeaser -> item
                    is FeedItemTeaser -> item.teaser as? ContentTeaser
                    else -> null
                }
            }
    }
}
