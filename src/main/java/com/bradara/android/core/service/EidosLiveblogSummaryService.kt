/*
 * Loads one liveblog and turns it into the data for its summary header, and manages the sticky
 * summary post at the head of a post list. loadSummary fetches the page by id and maps it to
 * liveblog info. It then builds an optional summary view model and an optional content carousel
 * whose article and video cards are filtered by the tags on the user's tickets. Load and mapping
 * failures come back as an error wrapper instead of failing the Single. The companion helpers
 * identify the sticky post by a fixed id and work out the ADD, UPDATE or DELETE update that keeps
 * it in line with new content.
 */
package com.bradara.android.core.service

import android.content.Context
import android.text.TextUtils
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.contentcarousel.ContentCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.LiveblogContentCarouselViewModelImpl
import com.bradara.android.core.component.eidosliveblog.summary.LiveblogSummaryViewModelImpl
import com.bradara.android.core.helper.contentprovider.liveblog.EidosLiveBlogContentProvider
import com.bradara.android.core.helper.contentprovider.liveblog.LiveBlogRestMapper
import com.bradara.android.core.helper.spectatortag.TagContentFilter
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.android.core.api.eidos.model.ContentType
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.api.eidos.model.LinkContentItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.datamodel.LiveBlogUpdateType
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPageModel
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared; it keeps no mutable state, and the repository and environment
 * are read again on every loadSummary call.
 */
@Singleton
class EidosLiveblogSummaryService @Inject constructor(
    private val environment: Environment,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val liveBlogContentProvider: EidosLiveBlogContentProvider
) {
    /**
     * Only the first item is checked, so an empty list, or a sticky post further down, gives
     * false.
     */
    fun isStickyPostFirst(items: List<PostWrapperViewModel<*>>) =
        items.isNotEmpty() && items[0].id == summaryStickyPostId

    /**
     * The caller chooses the update type; the update is stamped with the current time.
     */
    fun createStickyUpdate(content: Any?, type: LiveBlogUpdateType): PostUpdateWrapperViewModel<*> =
        PostUpdateWrapperViewModel(summaryStickyPostId, Date(), content, null, type, null)

    /**
     * Emits exactly one wrapper: on success it holds the info plus a carousel and summary that may
     * each be null, and any error from loading or mapping becomes a wrapper carrying that error.
     */
    fun loadSummary(
        context: Context,
        liveblogId: String,
        summaryTitle: String?,
        carouselVisible: Boolean,
        locale: String?,
        ticketCompetitionCode: String?,
    ): Single<ResponseWrapper<EidosLiveblogSummaryResponse>> =
        EidosRepository.loadLiveBlogById(context, liveblogId)
            .map { liveBlogPageModel: LiveBlogPageModel ->
                val liveBlogInfo = LiveBlogRestMapper.toLiveBlogInfo(
                    liveBlogPageModel.data,
                    environment,
                    locale
                )
                // There is no summary when the liveblog has no text, when its htmlToTrimmedText
                // form is empty, or when no title was passed.
                val summaryViewModel = liveBlogInfo.text?.let {
                    if (TextUtils.isEmpty(it.htmlToTrimmedText())) null
                    else if (summaryTitle != null) {
                        // The original HTML text is passed on, not the trimmed form used for the
                        // emptiness check.
                        LiveblogSummaryViewModelImpl(summaryTitle, it)
                    } else null
                }

                // The carousel is null when it is hidden, when the page has no carousel title or
                // no links, or when every link is filtered out.
                val carouselViewModel =
                    if (!carouselVisible) null
                    else {
                        // Tags of the user's tickets, for one competition or for all of them
                        val tickets = (if (ticketCompetitionCode != null) {
                            // With a competition code, only that competition's tickets count; an
                            // unknown code yields an empty tag list.
                            ticketsAndBenefitsRepository.localDataSource.getTicketsByCompetition()[ticketCompetitionCode]
                                ?: emptyList()
                        } else {
                            // Without a code, the tickets of all competitions are merged, and
                            // their tags are flattened into one list with duplicates kept.
                            ticketsAndBenefitsRepository.localDataSource.getTicketsByCompetition().values.flatten()
                        })
                            .map { it.ticket.tags }
                            .flatten()

                        // Each link yields at most one card; mapNotNull keeps the source order and
                        // drops the links that produce nothing.
                        val eidosContentItems = liveBlogPageModel.data.links?.mapNotNull { cbItem ->
                            when (cbItem) {
                                is LinkContentItem -> {
                                    // This id is the key for the node lookup and is later reused
                                    // as the card's itemId.
                                    val internalId = cbItem.attributes.id
                                    val node = liveBlogPageModel.nodes?.get(internalId)
                                    val linkType = cbItem.attributes.type
                                    // A node flagged hideFromApp drops the link whatever its type;
                                    // a missing node counts as not hidden.
                                    val isExternal = node?.hideFromApp ?: false
                                    val nodeContentType = node?.sys?.type
                                    if (isExternal) return@mapNotNull null

                                    when {
                                        // PROMO is chosen when either the node type or the link's
                                        // own type says so. A PROMO link without a node then has
                                        // no image or href and is dropped below.
                                        nodeContentType == ContentType.PROMO ||
                                                linkType == LinkContenItemType.PROMO -> {
                                            // Promo - Call to action
                                            val thumbnailUrl = node?.mediaItem?.wideImageUrl
                                            val title = cbItem.text
                                            val link = node?.promoLinkItem?.attributes?.href
                                            // Both the wide image and the promo href are required;
                                            // a promo missing either gives no card.
                                            if (thumbnailUrl != null && link != null) {
                                                ContentCarouselInnerCardViewModelImpl(
                                                    title = title,
                                                    ticketCompetitionCode = ticketCompetitionCode,
                                                    thumbnailUrl = thumbnailUrl,
                                                    type = LinkContenItemType.PROMO,
                                                    link = link
                                                )
                                            } else null
                                        }

                                        // This branch is reached only when the node's type is
                                        // VIDEO or ARTICLE, which means the node exists, so the
                                        // non-null assertion below holds.
                                        nodeContentType == ContentType.VIDEO ||
                                                nodeContentType == ContentType.ARTICLE -> {
                                            // Check for visibility/access by tags
                                            val type = when (nodeContentType) {
                                                ContentType.ARTICLE -> LinkContenItemType.ARTICLE
                                                ContentType.VIDEO -> LinkContenItemType.VIDEO
                                                else -> null
                                            }

                                            // Access is decided by TagContentFilter, matching the
                                            // user's ticket tags against the node's tags.
                                            val isVisible = TagContentFilter.matchesAnyTag(tickets, node!!.tags)
                                            // Content the user's tickets do not match is left out
                                            // of the carousel.
                                            if (type == null || !isVisible) return@mapNotNull null

                                            // The teaser is optional and stays null when the node
                                            // has no main headline.
                                            val teaser = node.attributes?.main?.headline
                                            val coverImage =
                                                node.mediaItem?.wideImageUrl
                                            val title = cbItem.text
                                            val itemId = cbItem.attributes.id

                                            // A card needs both an id and a cover image; for
                                            // example, an article whose node has no wideImageUrl
                                            // is dropped.
                                            if (itemId != null && coverImage != null) {
                                                ContentCarouselInnerCardViewModelImpl(
                                                    title = title,
                                                    ticketCompetitionCode = ticketCompetitionCode,
                                                    thumbnailUrl = coverImage,
                                                    type = type,
                                                    itemId = itemId,
                                                    contentType = nodeContentType,
                                                    teaser = teaser
                                                )
                                            } else null
                                        }

                                        else -> null
                                    }
                                }

                                is PhotoContentItem -> cbItem.wideImageUrl?.let {
                                    // Photo cards use the photo's caption as title and are dropped
                                    // when the photo has no image URL.
                                    ContentCarouselInnerCardViewModelImpl(
                                        title = cbItem.caption,
                                        ticketCompetitionCode = ticketCompetitionCode,
                                        thumbnailUrl = it
                                    )
                                }

                                else -> null
                            }
                        }

                        // The carousel is built only when the page has a carousel title and at
                        // least one card survived; an empty card list gives null.
                        liveBlogPageModel.data.carouselTitle?.let { title ->
                            eidosContentItems?.let { items ->
                                if (items.isNotEmpty()) LiveblogContentCarouselViewModelImpl(
                                    title,
                                    items
                                )
                                else null
                            }
                        }
                    }

                // Info is always present on success; the carousel and summary may independently be
                // null.
                ResponseWrapper(
                    EidosLiveblogSummaryResponse(
                        liveBlogInfo,
                        carouselViewModel,
                        summaryViewModel
                    )
                )
            }
            .onErrorReturn { ResponseWrapper<EidosLiveblogSummaryResponse>(error = it) }

    /** The id of the sticky summary post. */
    val summaryPostId: String = summaryStickyPostId

    companion object {
        /**
         * This fixed id marks the sticky summary post, and every helper compares against it.
         */
        private const val summaryStickyPostId = "SUMMARY_STICKY_POST_ID"

        /** True when the list starts with the sticky summary post. */
        @JvmStatic
        fun containsSummary(items: List<PostWrapperViewModel<*>>): Boolean =
            items.isNotEmpty() && items[0].id == summaryStickyPostId

        /**
         * The update that brings the sticky summary post of [items] in line with [content]: ADD
         * when there is none yet, DELETE when the content is gone, UPDATE when it changed, and
         * null when nothing changed.
         */
        @JvmStatic
        fun computeSummaryUpdate(items: List<PostWrapperViewModel<*>>, content: Any?): PostUpdateWrapperViewModel<*>? {
            // Only the first item can be the sticky post; an empty list or a different first id
            // means there is none.
            val current = items.firstOrNull()?.takeIf { it.id == summaryStickyPostId }
            val type = when {
                // With no sticky post and no content, nothing needs to change, so no update is
                // produced.
                current == null -> if (content == null) return null else LiveBlogUpdateType.ADD
                content == null -> LiveBlogUpdateType.DELETE
                // The comparison uses the data's equals, so equal content gives null and no
                // redundant update is sent.
                current.data == content -> return null
                else -> LiveBlogUpdateType.UPDATE
            }
            // The update is stamped with the current time, as in createStickyUpdate.
            return PostUpdateWrapperViewModel(summaryStickyPostId, Date(), content, null, type, null)
        }
    }
}
