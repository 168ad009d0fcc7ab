/*
 * Converts live-blog REST models into the app's display models. toLiveBlogInfo turns a
 * LiveBlogModel into a LiveBlogInfo with its reporters, ambassadors and reaction window, and
 * toPostWrapper turns one LiveBlogPost into a PostWrapper. The object holds no fields, so the
 * functions share no state and can be called in any order. toPostWrapper walks the post body
 * several times: once for an ordered list of paragraphs, infographics and polls, and again for the
 * first link, social, heading and extra items. Link ids are resolved against the post's node map,
 * and the private extensions supply the shared paragraph cleaning and social lookup.
 */
package com.bradara.android.core.helper.contentprovider.liveblog

import com.bradara.android.core.api.eidos.datamodel.GroupStandingsItem
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogReporter
import com.bradara.android.core.rest.liveblog.model.posts.AmbassadorInfo
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import com.bradara.features.eidos.api.models.AmbassadorPhotoContentItem
import com.bradara.features.eidos.api.models.ExtraAttributeType
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.features.eidos.api.models.HeadingContentItem
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.LiveBlogContentItemType
import com.bradara.features.eidos.api.models.LiveBlogLinkContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PollContentItem
import com.bradara.features.eidos.api.models.PromoLinkContentItem
import com.bradara.features.eidos.api.models.SocialContentItem
import com.bradara.features.eidos.api.models.UnsupportedContentItem
import com.bradara.android.core.api.eidos.datamodel.EditorialItem
import com.bradara.features.eidos.api.models.legacy.datamodel.MoreOrLessModel
import com.bradara.features.eidos.api.models.legacy.datamodel.PollItem
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import com.bradara.features.eidos.api.models.legacy.datamodel.SocialItem
import com.bradara.features.eidos.api.models.liveblog.LiveBlogModel
import com.bradara.features.eidos.api.models.liveblog.LiveBlogPost

object LiveBlogRestMapper {

    // Paragraph texts without the one embedding the social item and without empty paragraphs
    private fun LiveBlogPost.getCleanedParagraphs(): List<String>? {
        // A null body makes the whole chain, and so the result, null rather than an empty list.
        val contentItems = this.body
        val socialItem = this.getFirstSocialItem()
        // When the post has no social item, socialUrl is null and the filter below keeps every
        // paragraph.
        val socialUrl = socialItem?.url

        return contentItems
            ?.asSequence()
            ?.filterIsInstance<ParagraphContentItem>()
            ?.filter { paragraph ->
                socialUrl == null || !paragraph.html.contains(socialUrl, ignoreCase = true)
            }
            ?.map { it.html }
            ?.map { text ->
                text.replace("<p><br/></p>", "")
            }
            ?.filter { it.isNotBlank() }
            ?.toList()
    }

    /**
     * Converts only the first SocialContentItem in the body into a SocialItem, or returns null if
     * there is none or the body is null.
     */
    private fun LiveBlogPost.getFirstSocialItem(): SocialItem? {
        return body
            ?.filterIsInstance<SocialContentItem>()
            ?.map { socialContent ->
                SocialItem(
                    id = socialContent.attributes.id,
                    type = socialContent.attributes.type,
                    url = socialContent.attributes.postUrl,
                )
            }
            ?.firstOrNull()
    }

    /**
     * Joins with no separator, so ["<p>a</p>", "<p>b</p>"] gives "<p>a</p><p>b</p>". A null list,
     * an empty list or an all-blank join gives null.
     */
    private fun List<String>?.joinNonBlank(): String? {
        val joined = this?.joinToString("")
        return if (joined.isNullOrBlank()) null else joined
    }

    /**
     * Builds the blog header. Each reporter list falls back to an empty list when absent, while
     * ambassadorsInfo stays null when the document or its content is null.
     */
    fun toLiveBlogInfo(
        liveBlogModel: LiveBlogModel,
        environment: Environment,
        userTimezoneId: String?,
    ): LiveBlogInfo {
        val liveblog = liveBlogModel.attributes.liveblogData

        return LiveBlogInfo(
            matchId = liveBlogModel.id,
            homeReporters = liveblog.homeReporters?.map { reporter ->
                LiveBlogReporter(
                    id = reporter.id,
                    name = reporter.name,
                    role = reporter.role,
                    null,
                )
            } ?: emptyList(),
            awayReporters = liveblog.awayReporters?.map { reporter ->
                LiveBlogReporter(
                    id = reporter.id,
                    name = reporter.name,
                    role = reporter.role,
                    null,
                )
            } ?: emptyList(),
            neutralReporters = liveblog.neutralReporters?.map { reporter ->
                LiveBlogReporter(
                    id = reporter.id,
                    name = reporter.name,
                    role = reporter.role,
                    null,
                )
            } ?: emptyList(),
            userTimezoneId = userTimezoneId,
            hasSquads = false,
            liveBlogStatus = liveBlogModel.status,
            ambassadorsInfo = liveBlogModel.document?.content
                ?.filterIsInstance<AmbassadorPhotoContentItem>()
                ?.flatMap { it.figure }
                ?.map { figure ->
                    AmbassadorInfo(
                        name = figure.person ?: return@map null,
                        photoUrl = figure.images.firstOrNull()?.imageUrl,
                        info = figure.description ?: return@map null,
                    )
                },
            timezoneRest = liveBlogModel.timezone,
            reactionsStartDate = liveBlogModel.attributes.likeDislikeTimeRange?.reactionsStartDate,
            reactionsEndDate = liveBlogModel.attributes.likeDislikeTimeRange?.reactionsEndDate,
            text = liveBlogModel.summary,
        )
    }

    /**
     * Maps one post in several passes over its body. Link items are looked up by id in
     * post.attributes.nodes, and the flags and extras are derived independently of the ordered
     * composed data.
     */
    fun toPostWrapper(post: LiveBlogPost, environment: Environment): PostWrapper {
        val id = post.id
        val date = post.eventTime

        val postData = post.attributes.liveblogPostData
        val tags = postData?.tags.orEmpty()
        // Only the first sponsor's code is used; no sponsors gives null.
        val sponsorName = post.attributes.sponsors?.map { it.sponsorCode }?.firstOrNull()

        // Holds mixed element types in body order: paragraph HTML strings, InfographicContentItem
        // objects and PollItem objects.
        val messagesAndPoll: MutableList<Any> = mutableListOf()
        val linkedContent = post.attributes.nodes
        post.body?.forEach { contentItem ->
            when (contentItem) {
                is ParagraphContentItem -> {
                    // Unlike the cleaned paragraphs, this keeps whitespace-only paragraphs and
                    // does not drop the one containing the social URL.
                    val paragraph = contentItem.html.replace("<p><br/></p>", "")
                    if (paragraph.isNotEmpty()) messagesAndPoll.add(paragraph)
                }

                is InfographicContentItem -> {
                    messagesAndPoll.add(contentItem)
                }

                is LiveBlogLinkContentItem -> {
                    val pollId = contentItem.attributes.id

                    // The link's id is the key into the node map. The poll id is taken from the
                    // first PollContentItem in the linked document that has one.
                    val linkedPostDetails = linkedContent?.get(key = pollId)
                    val pollItem = linkedPostDetails?.document?.content
                        ?.filterIsInstance<PollContentItem>()
                        ?.firstNotNullOfOrNull { it.attributes.pollId }
                        .takeIf {
                            // A poll is added only if the linked node is not hidden from the app
                            // and both the link id and the poll id are non-empty; otherwise
                            // pollItem is null and nothing is added.
                            linkedPostDetails?.attributes?.hideFromApp != true &&
                                !pollId.isNullOrEmpty() &&
                                !it.isNullOrEmpty()
                        }
                        ?.let { uefaId ->
                            PollItem(
                                nodeId = pollId ?: return@let null,
                                pollId = uefaId,
                            )
                        }

                    if (pollItem != null) {
                        messagesAndPoll.add(pollItem)
                    }
                }

                else -> {}
            }
        }

        // Only the first link item in the body is considered for the editorial card, even if it is
        // the same poll link handled above.
        val isEditorialFirst = post.body
            ?.filterIsInstance<LiveBlogLinkContentItem>()
            ?.firstOrNull()
        // Set when a linked editorial item exists but cannot be displayed
        var unavailableVideo = false
        val editorialItem = isEditorialFirst
            ?.let {
                val itemId = it.attributes.id
                val details = linkedContent?.get(key = itemId)

                val hiddenByUe = details?.attributes?.hideFromApp ?: false
                val imageUrl = details?.imageUrl

                // Only the linked document's first content item decides the URL source: a promo
                // link uses its href directly.
                val type = details?.document?.content?.firstOrNull()
                val articleUrl = if (type is PromoLinkContentItem) {
                    type.attributes.href
                } else {
                    val lang = details?.attributes?.language
                    val articleName = details?.attributes?.webReference
                    // Otherwise a URL is built from the web reference, using the node's language
                    // or the current app language. Without a web reference the URL is null.
                    if (articleName != null) {
                        EidosWebUrlBuilder(
                            lang ?: LanguageHelper.getCurrentLanguageString(),
                            articleName
                        ).buildUrl()
                    } else null
                }

                // Poll links and untyped links have no editorial type. For example, a post whose
                // first link is a poll reaches the null branch below and sets unavailableVideo.
                val editorialType = when (it.attributes.type) {
                    LiveBlogContentItemType.ARTICLE -> EditorialItem.Type.ARTICLE
                    LiveBlogContentItemType.VIDEO -> EditorialItem.Type.VIDEO
                    LiveBlogContentItemType.POLL -> null
                    null -> null
                }

                // Any missing image, URL, type or node details, or a hidden node, yields no
                // editorial item but marks the post as having discarded content.
                if (imageUrl == null || articleUrl == null || editorialType == null || hiddenByUe || details == null) {
                    unavailableVideo = true
                    null
                } else {
                    // The headline and alternate headline are each the first headgroup entry of
                    // that type, or null if none is present.
                    val videoTitle = details.document?.headgroup?.firstOrNull { item -> item.type == HeadItem.Type.HEADLINE }?.html
                    val socialLineTitle =
                        details.document?.headgroup?.firstOrNull { item -> item.type == HeadItem.Type.ALTERNATE_HEADLINE }?.html

                    EditorialItem(
                        type = editorialType,
                        id = details.id,
                        title = details.title,
                        headLine = videoTitle,
                        altHeadline = socialLineTitle,
                        publicationDate = details.publicationDate,
                        subType = details.subType,
                        section = details.section,
                        webUrl = articleUrl,
                        imageUrl = imageUrl,
                        duration = details.videoDuration,
                    )
                }
            }

        val socialItem = post.getFirstSocialItem()

        val unsupportedItem = post.body?.filterIsInstance<UnsupportedContentItem>()?.firstOrNull()
        // This becomes hadPartsDiscarded: true when an editorial link could not be shown, a social
        // item exists, or the body has an unsupported item.
        val hasRichContent =
            unavailableVideo || socialItem != null || unsupportedItem != null

        // Uses the first standings extra item. The id "groupid:123" gives "123", an id without
        // "groupid:" is kept whole, and an empty result gives no standings item.
        val groupStandingsItem = post.body
            ?.filterIsInstance<ExtraContentItem>()
            ?.find { it.attributes?.type == ExtraAttributeType.STANDINGS }
            ?.attributes
            ?.id
            ?.let { it.substringAfter("groupid:", it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { GroupStandingsItem.create(it) }

        // From the first more-or-less extra item, an id such as "x:1,matchid:555" yields the part
        // "matchid:555" and then "555". A "matchid" part without a colon gives no model.
        val moreOrLess = post.body
            ?.filterIsInstance<ExtraContentItem>()
            ?.find { it.attributes?.type == ExtraAttributeType.EXTRA_MORE_OR_LESS_GAME }
            ?.attributes
            ?.id
            ?.split(",")
            ?.find { it.contains("matchid") }
            ?.split(":")
            ?.getOrNull(1)
            ?.let { MoreOrLessModel(matchId = it) }

        // A post without reactions reports zero likes.
        val reactionsCount = post.reactions?.count ?: 0
        val postEvent = postData?.postEvent
        val postFspEvent = post.attributes.liveblogPostData?.postFspEvent
        val postType = postData?.postType
        // message is all cleaned paragraphs joined. enrichedText is the same list minus the first
        // paragraph exactly equal to the post event's text.
        val message = post.getCleanedParagraphs().joinNonBlank()
        val enrichedParagraphs = post.getCleanedParagraphs()?.toMutableList()
        postEvent?.text?.let { enrichedParagraphs?.remove(it) }
        val enrichedText = enrichedParagraphs.joinNonBlank()

        // The first heading's HTML is converted to trimmed text and used for both title and
        // heading.
        val headerLine = post.body
            ?.filterIsInstance<HeadingContentItem>()
            ?.map { it.html.htmlToTrimmedText() }
            ?.firstOrNull()

        // The post's ambassador (matched by name) names the reporter; a blank one falls back to
        // the creator id with every "eom:" removed, so "eom:42" gives "42".
        val reporterId = post.attributes.liveblogPostData?.ambassador.takeIf { !it.isNullOrEmpty() }
            ?: post.attributes.creator?.replace("eom:", "")

        return PostWrapper(
            id = id,
            eventTime = date,
            postEvent = postEvent,
            postFspEvent = postFspEvent,
            type = postType,
            tags = tags,
            sponsor = sponsorName,
            composedPostData = messagesAndPoll,
            paragraph = message,
            reporterParagraph = enrichedText,
            social = socialItem,
            editorialData = editorialItem,
            groupStandings = groupStandingsItem,
            moreOrLess = moreOrLess,
            title = headerLine,
            reporterId = reporterId,
            hadPartsDiscarded = hasRichContent,
            reactionsLikes = reactionsCount,
            heading = headerLine,
        )
    }
}
