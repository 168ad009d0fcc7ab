/*
 * Turns article data from the Eidos repository into the legacy Article model used for display.
 * Each public loader follows the same steps. It fetches an ArticleDetailModel, then resolves the
 * body's poll link against the model's nodes and loads the poll through PollService. Finally
 * buildArticle maps every body item through toArticleItem. toArticleItem branches on the item's
 * type tag. Accordion and tip blocks call back into it through buildAccordionArticleItem and
 * buildTopTipArticleItem, passing no poll data. Gallery links look up a sponsor through
 * SponsorsService, using the competitions named by the article's competition ids. Items that
 * cannot be built become null and are left out of the article.
 */
package com.bradara.features.eidos.api.repository

import android.webkit.URLUtil
import androidx.compose.ui.unit.Dp
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.core.utils.htmlformat.BlacklistedUrls
import com.bradara.feature.core.utils.pxToDp
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ArticleDetailNode
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.features.eidos.api.models.ExtraAttributeType
import com.bradara.features.eidos.api.models.ExtraClassType
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.features.eidos.api.models.HeadingContentItem
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ListContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.models.TableContentItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData
import com.bradara.features.eidos.api.models.legacy.AccordionArticleItem
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.ArticleItem
import com.bradara.features.eidos.api.models.legacy.ButtonArticleItem
import com.bradara.android.core.rest.model.article.ContentRelation
import com.bradara.features.eidos.api.models.legacy.GalleryArticleItem
import com.bradara.features.eidos.api.models.legacy.InfographicArticleItem
import com.bradara.features.eidos.api.models.legacy.ParagraphArticleItem
import com.bradara.features.eidos.api.models.legacy.PhotoArticleItem
import com.bradara.features.eidos.api.models.legacy.PlayerComparisonArticleItem
import com.bradara.features.eidos.api.models.legacy.PollArticleItem
import com.bradara.features.eidos.api.models.legacy.TableArticleItem
import com.bradara.features.eidos.api.models.legacy.TopTipArticleItem
import com.bradara.features.eidos.api.models.legacy.VideoArticleItem
import com.bradara.features.eidos.api.models.legacy.playerstowatch.PlayerCompSeason
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.features.eidos.api.repository.polls.StoredPollData
import javax.inject.Inject

/**
 * Holds only injected services in private read-only fields, so each call builds a new Article from
 * freshly loaded data.
 */
class EidosArticleDetailProvider @Inject constructor(
    private val sponsorsService: SponsorsService,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val eidosRepository: EidosRepository,
    private val pollService: PollService,
    private val environment: Environment
) {

    /**
     * Returns null when the repository has no article for the id. Poll data is loaded before
     * building because buildArticle needs it to turn a poll link into a PollArticleItem.
     */
    suspend fun loadArticleById(articleId: String): Article? {
        val articleDetailModel = eidosRepository.loadArticleById(articleId) ?: return null
        val pollData = loadPollData(articleDetailModel)
        return buildArticle(articleDetailModel, pollData)
    }

    suspend fun loadArticleByTag(articleTag: String, lang: String?): Article? {
        // A null lang falls back to the app's current language. The tag and language are combined
        // by EidosUrlParamBuilder into the key the repository looks up.
        val articleUrl = EidosUrlParamBuilder(articleTag, lang ?: LanguageHelper.getCurrentLanguageString()).getParamKey()
        val articleDetailModel = eidosRepository.loadArticleByTag(articleUrl) ?: return null
        val pollData = loadPollData(articleDetailModel)
        return buildArticle(articleDetailModel, pollData)
    }

    /**
     * The article on the player of the match [matchId]: the newest player-of-the-match article
     * whose football entities name that match. Throws when there is none.
     */
    suspend fun getPlayerOfTheMatchArticle(playerId: String, matchId: String): Article {
        // Takes the first entry in the returned list whose football entities reference matchId.
        // playerId is only used in the exception message. A null list from the repository also
        // ends in the exception.
        val content = eidosRepository.loadPlayerOfTheMatchMedia(POTM_CONTENT_TYPE, POTM_KIND)
            ?.firstOrNull { data -> data.attributes.footballEntities?.any { it.match?.matchId == matchId } == true }
            ?: throw NoSuchElementException("No player of the match article for player $playerId in match $matchId")
        // Reloads the full article by id so that its body, nodes and poll data are resolved the
        // same way as any other article. A null result throws as well.
        return loadArticleById(content.id)
            ?: throw NoSuchElementException("Player of the match article ${content.id} could not be loaded")
    }

    private suspend fun loadPollData(articleDetailModel: ArticleDetailModel): StoredPollData? {
        val contentItems = articleDetailModel.data.body
        // Only the first LINK item whose link type is POLL is considered, so a second poll in the
        // same body never gets data. Both checks are needed because the type tag and the subclass
        // are separate facts.
        val pollNodeContentItem = contentItems
            ?.firstOrNull { contentItem -> contentItem.type === ContentItem.Type.LINK && contentItem is LinkContentItem && contentItem.attributes.type === LinkContenItemType.POLL } as? LinkContentItem
            ?: return null
        val pollLink = pollNodeContentItem.attributes.href ?: return null
        // Matches by substring: the first node, in the map's iteration order, whose id occurs
        // anywhere inside the href. For example, a node with id abc12 matches an href ending in
        // /polls/abc12.
        val pollNode = articleDetailModel.nodes.values.firstOrNull { pollLink.contains(it.id) } ?: return null
        return pollService.loadDetails(pollNode.id)
    }

    private fun buildArticle(
        articleDetailModel: ArticleDetailModel,
        storedPollData: StoredPollData?,
    ): Article {
        val article = articleDetailModel.data
        val messages = article.body
        val articleItems = articleDetailModel.nodes

        // mapNotNull drops every item toArticleItem could not build, and a null body gives an
        // empty list. The article's competition ids are passed along as related tags for gallery
        // sponsor lookups.
        val articleItemList = messages
            ?.mapNotNull { contentItem ->
                toArticleItem(
                    contentItem = contentItem,
                    articleItems = articleItems,
                    relatedTags = article.competitionIds,
                    storedPollData = storedPollData
                )
            }
            ?.toList()
            ?: listOf()

        // Each football entity yields at most one relation, and a match wins over a team. An
        // entity with match m1 and team t1 becomes MATCH m1, one with only team t1 becomes TEAM
        // t1, and one with neither is dropped.
        val contentRelations = article.attributes.footballEntities?.mapNotNull { entity ->
            val team = entity.team
            val match = entity.match
            if (match != null) {
                ContentRelation(match.matchId, ContentRelation.Type.MATCH)
            } else if (team != null) {
                ContentRelation(team.teamId, ContentRelation.Type.TEAM)
            } else null
        } ?: listOf()

        val mainContentItem = article.mainMedia

        // A photo maps directly. A link must resolve through its attribute id to a node that has a
        // media item, and even then only VIDEO and GALLERY links give main media. Every other case
        // leaves media null.
        val mainMedia = when {
            mainContentItem is PhotoContentItem -> {
                Article.MainMedia(
                    id = mainContentItem.id,
                    imgUrl = mainContentItem.wideImageUrl,
                    copyright = mainContentItem.credits,
                    caption = mainContentItem.caption,
                    type = Article.MainMediaType.PHOTO,
                )
            }
            mainContentItem is LinkContentItem -> {
                val linkType = mainContentItem.attributes.type
                val nodeId = mainContentItem.attributes.id
                val item = nodeId?.let { articleItems[it] }
                val nodeData = item?.mediaItem
                if (item != null && nodeData != null) {
                    when (linkType) {
                        LinkContenItemType.VIDEO -> {
                            Article.MainMedia(
                                id = nodeId,
                                imgUrl = nodeData.wideImageUrl,
                                copyright = nodeData.credits,
                                caption = nodeData.caption,
                                type = Article.MainMediaType.VIDEO,
                                videoId = item.id,
                                subType = item.attributes.main.subType,
                                date = item.attributes.publicationDate
                            )
                        }
                        LinkContenItemType.GALLERY -> {
                            Article.MainMedia(
                                id = nodeId,
                                imgUrl = nodeData.wideImageUrl,
                                copyright = nodeData.credits,
                                caption = nodeData.caption,
                                type = Article.MainMediaType.PHOTO_GALLERY,
                            )
                        }
                        else -> null
                    }
                } else null
            }
            else -> null
        }
        // The single sponsor field takes precedence. Otherwise the first code in the sponsors list
        // is used, and the result is null when neither is present.
        val sponsorId = article.attributes.sponsor ?: article.attributes.sponsors?.firstOrNull()?.sponsorCode
        // The web reference is used for both articleUrl and shareUrl. The competition ids fill
        // both competitions and relatedTags.
        return Article(
            id = article.id,
            title = article.title,
            date = article.publicationDate,
            stanza = article.teaserText,
            articleUrl = article.webReference,
            media = mainMedia,
            contentItems = articleItemList,
            contentRelations = contentRelations,
            shareUrl = article.webReference,
            switchOffAds = article.switchOffAds,
            competitions = article.competitionIds,
            relatedTags = article.competitionIds,
            sponsorId = sponsorId,
            langShort = article.attributes.language,
        )
    }

    /**
     * A null or empty list gives no tip. The list is copied into a mutable one so removing the
     * media item leaves the caller's data untouched. The first item is converted with no poll data
     * to see whether it can serve as the tip's media.
     */
    private fun buildTopTipArticleItem(contentItems: List<ContentItem>?, articleItems: Map<String, ArticleDetailNode>, relatedTags: List<String>, level: TopTipArticleItem.Level): TopTipArticleItem? {
        val items = contentItems?.takeIf { it.isNotEmpty() }?.toMutableList() ?: return null
        val firstMediaItem = toArticleItem(
            contentItem = items[0],
            articleItems = articleItems,
            relatedTags = relatedTags,
            storedPollData = null
        )

        // remove item after being used as media
        if (firstMediaItem is PhotoArticleItem || firstMediaItem is InfographicArticleItem) {
            // Only photos and infographics are removed. Any other first item stays in the list and
            // goes through the title and content loop below.
            items.removeAt(0)
        }

        val textContent = mutableListOf<ArticleItem>()
        var title: String? = null

        // For example, [Photo, Heading "Tip", Paragraph "Do x"] gives the photo as media, "Tip" as
        // the title and one paragraph item as content. Once a title is set, later text items are
        // converted normally.
        items.forEach { item ->
            val itemText = contentItemText(item)
            if (title.isNullOrEmpty() && !itemText.isNullOrEmpty()) {
                // first not empty text is used as title
                title = itemText
            } else {
                toArticleItem(
                    contentItem = item,
                    articleItems = articleItems,
                    relatedTags = relatedTags,
                    storedPollData = null
                )
                    ?.let(textContent::add)
            }
        }

        // A tip needs both a non-empty title and at least one content item; otherwise the whole
        // block is dropped. The !! is backed by the isNullOrEmpty check on the same local.
        return if (!title.isNullOrEmpty() && textContent.isNotEmpty()) {
            TopTipArticleItem(
                title = title!!,
                firstMediaItem = firstMediaItem,
                items = textContent,
                level = level,
            )
        } else null
    }

    /**
     * Link text and heading HTML are returned as they are. Only paragraphs are stripped to trimmed
     * text. Other types give null, so they can never become a tip or accordion title.
     */
    private fun contentItemText(contentItem: ContentItem): String? {
        return when (contentItem) {
            is LinkContentItem -> contentItem.text
            is HeadingContentItem -> contentItem.html
            is ParagraphContentItem -> contentItem.html.htmlToTrimmedText()
            else -> null
        }
    }

    private fun toArticleItem(
        contentItem: ContentItem,
        articleItems: Map<String, ArticleDetailNode>,
        relatedTags: List<String>,
        storedPollData: StoredPollData?,
    ): ArticleItem? {
        // Each cast relies on the item's type tag agreeing with its subclass. Type tags without a
        // branch give null.
        return when (contentItem.type) {
            ContentItem.Type.PARAGRAPH -> {
                // Paragraphs, headings and lists all become ParagraphArticleItem. Only headings
                // set isHeader.
                ParagraphArticleItem(
                    htmlText = (contentItem as ParagraphContentItem).html,
                    isHeader = false
                )
            }
            ContentItem.Type.HEADING -> {
                ParagraphArticleItem(
                    htmlText = (contentItem as HeadingContentItem).html,
                    isHeader = true
                )
            }
            ContentItem.Type.LIST -> {
                ParagraphArticleItem(
                    htmlText = (contentItem as ListContentItem).html,
                    isHeader = false
                )
            }
            ContentItem.Type.TABLE -> {
                TableArticleItem(
                    htmlText = (contentItem as TableContentItem).html
                )
            }
            ContentItem.Type.INFOGRAPHIC -> {
                val infographicContentItem = contentItem as InfographicContentItem
                // An infographic without an image URL is dropped. Width and height are converted
                // from pixels to Dp through pxToDp and stay null when the infographic data lacks
                // them.
                infographicContentItem.imageUrl?.let { url ->
                    InfographicArticleItem(
                        imageUrl = url,
                        credits = infographicContentItem.credits,
                        caption = infographicContentItem.caption,
                        width = infographicContentItem.infographic?.width?.let { Dp(it.pxToDp()) },
                        height = infographicContentItem.infographic?.height?.let { Dp(it.pxToDp()) },
                    )
                }
            }
            ContentItem.Type.PHOTO -> {
                val photoContentItem = contentItem as PhotoContentItem
                // URL, caption and credits must all be non-null. If any is missing, the photo is
                // dropped rather than shown partly.
                photoContentItem.wideImageUrl?.let { url ->
                    photoContentItem.caption?.let { caption ->
                        photoContentItem.credits?.let { copyright ->
                            PhotoArticleItem(
                                imageUrl = url,
                                caption = caption,
                                credits = copyright,
                                imageId = photoContentItem.id!!
                            )
                        }
                    }
                }
            }
            ContentItem.Type.EXTRA -> {
                val extraContentItem = (contentItem as ExtraContentItem)
                val contentExtraClassType = extraContentItem.attributes?.extraClass
                // Dispatches on the extra class. Null attributes give a null class, which falls
                // through to the button branch at the end.
                when (contentExtraClassType) {
                    ExtraClassType.ACCORDION -> {
                        // the first non-empty text is the header, the rest is the content
                        val items = extraContentItem.data
                        buildAccordionArticleItem(items, articleItems, relatedTags)
                    }
                    ExtraClassType.TIP_LEVEL_ONE -> {
                        buildTopTipArticleItem(extraContentItem.data, articleItems, relatedTags, TopTipArticleItem.Level.LEVEL_1)
                    }
                    ExtraClassType.TIP_LEVEL_TWO -> {
                        buildTopTipArticleItem(extraContentItem.data, articleItems, relatedTags, TopTipArticleItem.Level.LEVEL_2)
                    }
                    ExtraClassType.TIP_LEVEL_THREE -> {
                        buildTopTipArticleItem(extraContentItem.data, articleItems, relatedTags, TopTipArticleItem.Level.LEVEL_3)
                    }
                    ExtraClassType.CARD -> {
                        // card with player comp support
                        val playersStr = extraContentItem.attributes?.takeIf { contentExtraItem ->
                            ExtraAttributeType.EXTRA_PLAYER_COMPARISON == contentExtraItem.type
                        }?.id
                        // The id is read only when the attribute type is player comparison, and
                        // holds entries separated by semicolons. Each entry containing the
                        // playerCompSeason marker is split on commas after it. The first three
                        // fields are required and the fourth is optional. For example,
                        // "playerCompSeason:a,b,c;playerCompSeason:d,e" gives one season (a, b, c,
                        // null).
                        playersStr?.split(";")?.let { pcSeasons ->
                            val seasons = pcSeasons.mapNotNull { pcItemString ->
                                if (pcItemString.contains("playerCompSeason:")) {
                                    val playerCompSeason =
                                        pcItemString.substringAfter("playerCompSeason:")
                                            .split(",")
                                    PlayerCompSeason(playerCompSeason.getOrNull(0) ?: return@mapNotNull null , playerCompSeason.getOrNull(1) ?: return@mapNotNull null, playerCompSeason.getOrNull(2) ?: return@mapNotNull null, playerCompSeason.getOrNull(3))
                                } else {
                                    null
                                }
                            }
                            // If no entry yields a season, no comparison item is shown.
                            if (seasons.isNotEmpty()) {
                                PlayerComparisonArticleItem(seasons)
                            } else null
                        }
                    }
                    else -> {
                        // Builds a button from the block's children. A paragraph whose trimmed
                        // text URLUtil accepts as a valid URL sets the url; any other paragraph
                        // sets the title. Later paragraphs overwrite earlier ones. For example, a
                        // paragraph reading "Buy tickets" followed by one holding a valid URL
                        // gives that title and URL.
                        var title: String? = null
                        var url: String? = null
                        var linkItem: LinkContentItem? = null
                        extraContentItem.data?.forEach { item ->
                            if (item is LinkContentItem) {
                                linkItem = item
                            } else if (item is ParagraphContentItem) {
                                val processedText = item.html.htmlToTrimmedText()
                                if (URLUtil.isValidUrl(processedText)) {
                                    url = processedText
                                } else {
                                    title = processedText
                                }
                            }
                        }
                        // the last link item overrides the texts found in paragraphs
                        linkItem?.text?.let { title = it }
                        linkItem?.attributes?.href?.let { url = it }

                        // Both parts are required. The !! operators read the local vars just
                        // checked.
                        if (title != null && url != null) {
                            ButtonArticleItem(
                                text = title!!,
                                url = url!!,
                            )
                        } else null
                    }
                }
            }
            ContentItem.Type.LINK -> {
                val contentLinkItem = contentItem as LinkContentItem
                val contentItemType = contentLinkItem.attributes.type

                // The linked node is found by the link's attribute id in the article's node map.
                // It is null when the id is absent or unknown.
                val item = contentLinkItem.attributes.id?.let { articleItems[it] }
                val node = item?.mediaItem
                when {
                    contentItemType == LinkContenItemType.VIDEO && item != null && node != null -> {
                        val nodeData = item.attributes

                        // A video without a wide preview image is dropped. The duration, when
                        // present, is passed on as its string form.
                        node.wideImageUrl?.let { imageUrl ->
                            val id = contentLinkItem.attributes.id
                            val caption = node.caption
                            val date = nodeData.publicationDate

                            if (id != null) {
                                // The video is the linked node itself, so its id is the video's.
                                VideoArticleItem(
                                    videoId = id,
                                    previewImageUrl = imageUrl,
                                    credits = node.credits,
                                    caption = caption,
                                    subtype = nodeData.main.subType,
                                    publicationDate = date,
                                    duration = nodeData.mediaInfo?.duration?.toString()
                                )
                            } else null
                        }
                    }
                    // Blacklisted hrefs fail this branch. Because the later branches test other
                    // link types, such links end as null.
                    contentItemType == LinkContenItemType.SPECIAL_REF && BlacklistedUrls.isBlacklisted(contentLinkItem.attributes.href).not() -> {
                        val title = contentLinkItem.text

                        // The button needs a non-empty href and a non-empty link text.
                        if (contentLinkItem.attributes.href.isNullOrEmpty() || title.isNullOrEmpty() || contentLinkItem.attributes.href.isNullOrEmpty()) null else {
                            contentLinkItem.attributes.href?.let { url ->
                                ButtonArticleItem(
                                    text = title,
                                    url = url
                                )
                            }
                        }
                    }
                    contentItemType == LinkContenItemType.GALLERY && item != null -> {
                        // Main photos come before the other photos. Each photo contributes only
                        // its first figure's wide image, and photos without one are skipped.
                        val galleryImages = item.files.contentDotJson.data.document.let { document ->
                            (document.mediagroup + document.content.orEmpty().filterIsInstance<PhotoContentItem>()).mapNotNull { it.figure.firstOrNull()?.wideImage }
                        }.map { GalleryPhotoItem(it.id, it.imageUrl, null) }

                        // A gallery whose photos all lack a wide image gives no item.
                        if (!galleryImages.isNullOrEmpty()) {
                            // Sponsor lookup runs only when the gallery node names a sponsor code.
                            // That code is tried against the competition of each related tag, and
                            // the first non-null sponsor wins. For example, with tags [c1, c2] and
                            // a sponsor found only for c2, c2's sponsor is used. A missing intro
                            // text or logo becomes an empty string.
                            val sponsors = item.attributes.sponsors?.firstOrNull()?.sponsorCode
                            val sponsorData = if (sponsors.isNullOrEmpty().not()) {
                                relatedTags.mapNotNull { relatedTag ->
                                    sponsorsService.getSponsorForContent(
                                        competition = competitionGetterHelper.getCompetition(relatedTag),
                                        contentId = sponsors!!,
                                        fixtureId = null
                                    )
                                }.firstOrNull()?.let { sponsor ->
                                    GallerySponsorData(
                                        code = sponsor.id,
                                        displayText = sponsor.introText?.translations?.getLocalizedStringMap() ?: "",
                                        logoUrl = sponsor.logoUrl ?: "",
                                    )
                                }
                            } else null
                            GalleryArticleItem(galleryImages, sponsorData)
                        } else null
                    }
                    // Polls render only when poll data was loaded for the top-level body. Nested
                    // accordion and tip calls pass null, so polls inside them are dropped.
                    contentItemType == LinkContenItemType.POLL && storedPollData != null -> {
                        PollArticleItem(storedPollData)
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Uses the same title rule as tips but takes no media item first. A null list gives null. The
     * first item with non-empty text becomes the title and is left out of the content through a
     * null result; every later item is converted with no poll data.
     */
    private fun buildAccordionArticleItem(
        contentItems: List<ContentItem>?,
        articleItems: Map<String, ArticleDetailNode>,
        relatedTags: List<String>
    ): AccordionArticleItem? {
        return contentItems?.let { items ->
            var title: String? = null
            val content = items.mapNotNull { item ->
                if (title.isNullOrEmpty() && contentItemText(item).isNullOrEmpty().not()) {
                    title = contentItemText(item)
                    null
                } else {
                    toArticleItem(
                        contentItem = item,
                        articleItems = articleItems,
                        relatedTags = relatedTags,
                        storedPollData = null
                    )
                }
            }
            // An accordion needs a title and at least one converted content item; otherwise the
            // whole block is dropped.
            if (title != null && content.isNotEmpty()) {
                AccordionArticleItem(
                    title = title!!,
                    content = content,
                )
            } else null
        }
    }

    /**
     * The content type and kind values passed to loadPlayerOfTheMatchMedia when searching for
     * player-of-the-match articles.
     */
    private companion object {
        const val POTM_CONTENT_TYPE = "News Article"
        const val POTM_KIND = "Player of the Match"
    }
}
