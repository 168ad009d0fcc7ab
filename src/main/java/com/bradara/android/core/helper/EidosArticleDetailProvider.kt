/*
 * Fetches an article from EidosRepository, either by id or by tag plus the current language, and
 * turns the returned ArticleDetailModel into the app's Article through one shared
 * SingleTransformer. The transformer copies the plain fields from the model's data and hands three
 * parts to converters: main media, body and football relations. The model's nodes map is the
 * lookup shared by the media and body converters, which use it to resolve link items (gallery,
 * video) into their media. Body conversion walks the content items in order and can emit zero, one
 * or two body elements per item; unhandled item types are dropped.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.eidos.EidosRepository
import com.bradara.android.core.api.eidos.model.ArticleDetailModel
import com.bradara.android.core.api.eidos.model.ArticleDetailNode
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ExtraClassType
import com.bradara.android.core.api.eidos.model.ExtraContentItem
import com.bradara.android.core.api.eidos.model.FootballEntity
import com.bradara.android.core.api.eidos.model.HeadingContentItem
import com.bradara.android.core.api.eidos.model.InfographicContentItem
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.api.eidos.model.LinkContentItem
import com.bradara.android.core.api.eidos.model.ListContentItem
import com.bradara.android.core.api.eidos.model.ParagraphContentItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem
import com.bradara.android.core.api.eidos.model.SocialContentItem
import com.bradara.android.core.api.eidos.model.SocialContentItemType
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.ui.extensions.stripHtmlTags
import com.bradara.android.core.rest.model.article.Article
import com.bradara.android.core.rest.model.article.ContentRelation
import io.reactivex.Single
import io.reactivex.SingleTransformer

@StabilityInferred(parameters = 0)
class EidosArticleDetailProvider: ArticleDetailProvider {

    override fun loadArticleById(
        cacheControl: RequestHelper.CacheControl,
        context: Context,
        id: String
    ): Single<Article> {
        return EidosRepository
            .loadArticleById(context, id)
            .compose(mapToArticle())
    }

    override fun loadArticleByTag(
        cacheControl: RequestHelper.CacheControl,
        context: Context,
        tag: String
    ): Single<Article> {
        // The tag lookup also sends LanguageHelper.currentLanguageString, while the id lookup
        // sends only the id.
        return EidosRepository
            .loadArticleByTag(context, tag, LanguageHelper.currentLanguageString)
            .compose(mapToArticle())
    }

    /**
     * Map [ArticleDetailModel] to [Article].
     */
    private fun mapToArticle(): SingleTransformer<ArticleDetailModel, Article> {
        // Each model that comes through is mapped once; an upstream error skips the map and
        // reaches the subscriber unchanged.
        return SingleTransformer { upstream ->
            upstream.map {
                val article = it.data
                // Arguments are passed by position, so their order must match Article's
                // constructor; the relations come from data.attributes.footballEntities and the
                // sponsor from data.attributes.
                Article(
                    article.id,
                    article.trackingId,
                    article.publicationDate,
                    article.teaserText,
                    article.headline,
                    convertMainMedia(it),
                    convertBody(article.body, it.nodes),
                    convertRelations(it.data.attributes.footballEntities),
                    article.webReference,
                    article.section,
                    article.subType,
                    article.parentId,
                    article.competitionIds,
                    article.hideMainPhoto,
                    article.attributes.sponsor
                )
            }
        }
    }

    /**
     * Convert main media model to [Article.MainMedia]
     */
    private fun convertMainMedia(article: ArticleDetailModel): Article.MainMedia? {
        val data = article.data
        val mainMedia = data.mainMedia
        // Only a photo item or a link item can produce main media, and any other kind returns
        // null; a photo has no id, so the first argument is null.
        if (mainMedia is PhotoContentItem) {
            val media = mainMedia as PhotoContentItem
            return Article.MainMedia(
                null,
                media.wideImageUrl,
                media.caption,
                media.credits,
                Article.MainMediaType.PHOTO,
                null,
                null
            )
        } else if (mainMedia is LinkContentItem) {
            // Destructuring takes the link's first component, its attributes, which carry both the
            // type and the id of the node the link points to.
            val (linkAttributes) = mainMedia as LinkContentItem
            val type = linkAttributes.type
            val id = linkAttributes.id
            // A link without an id, or with an id that has no entry in nodes, leaves node null, so
            // no main media is built.
            val node: ArticleDetailNode? = if (id != null) article.nodes[id] else null

            // Both a node media item and a link type are required; for example, a GALLERY link
            // with id "g1" whose node has a media item gives PHOTO_GALLERY media with id "g1",
            // while other link types fall through to null.
            if (node?.mediaItem != null && type != null) {
                when (type) {
                    LinkContenItemType.GALLERY ->
                        return Article.MainMedia(
                            id,
                            node.mediaItem!!.wideImageUrl,
                            node.mediaItem!!.caption,
                            node.mediaItem!!.credits,
                            Article.MainMediaType.PHOTO_GALLERY,
                            null,
                            null
                        )
                    LinkContenItemType.VIDEO ->
                        return Article.MainMedia(
                            id,
                            node.mediaItem!!.wideImageUrl,
                            node.mediaItem!!.caption,
                            node.mediaItem!!.credits,
                            Article.MainMediaType.VIDEO,
                            null,
                            null
                        )
                    else -> {}
                }
            }
        }
        // Reached for non-photo, non-link media, for unresolved links and for link types other
        // than GALLERY and VIDEO.
        return null
    }

    /**
     * Convert article body elements to correspondent body model.
     */
    private fun convertBody(body: List<ContentItem>?, nodes: Map<String, ArticleDetailNode>): List<Article.BodyElement> {
        // Output order follows body order; a null body gives an empty list.
        val elements = mutableListOf<Article.BodyElement>()
        body?.let {
            for (item in it) {
                when (item.type) {
                    // Headings are emitted with the PARAGRAPH element type and carry the heading's
                    // first component as content.
                    ContentItem.Type.HEADING -> {
                        val (heading) = item as HeadingContentItem
                        elements.add(Article.BodyElement(heading, Article.BodyElementType.PARAGRAPH, null, null, null, null, null, null, null))
                    }
                    ContentItem.Type.PARAGRAPH -> {
                        val (paragraph) = item as ParagraphContentItem
                        elements.add(Article.BodyElement(paragraph, Article.BodyElementType.PARAGRAPH, null, null, null, null, null, null, null))
                    }
                    ContentItem.Type.LIST -> {
                        // The list item's first component becomes the content of one LIST element.
                        val (items) = item as ListContentItem
                        elements.add(Article.BodyElement(items, Article.BodyElementType.LIST, null, null, null, null, null, null, null))
                    }
                    // For photos the content slot holds the wide image URL, followed by credits
                    // and then caption.
                    ContentItem.Type.PHOTO -> with(item as PhotoContentItem) {
                        elements.add(Article.BodyElement(wideImageUrl, Article.BodyElementType.PHOTO, credits, caption, null, null, null, null, null))
                    }
                    // Infographics read imageUrl, not a wide image URL, into the content slot.
                    ContentItem.Type.INFOGRAPHIC -> with(item as InfographicContentItem) {
                        elements.add(Article.BodyElement(imageUrl, Article.BodyElementType.INFOGRAPHIC, credits, caption, null, null, null, null, null))
                    }
                    // A link yields at most one element, a video or a CTA button, because the two
                    // checks need different types; a VIDEO link whose node or media item is
                    // missing emits nothing.
                    ContentItem.Type.LINK -> {
                        val (linkAttributes, linkText) = item as LinkContentItem
                        val type = linkAttributes.type
                        val id = linkAttributes.id
                        var node: ArticleDetailNode? = null
                        if (id != null) {
                            node = nodes[id]
                        }
                        if (node?.mediaItem != null && LinkContenItemType.VIDEO == type) with(node) {
                            // Fall back to the video caption when the link has no text
                            val closeCaption = if (TextUtils.isEmpty(linkText)) mediaItem!!.caption else linkText
                            // The video element also carries the link id, plus the subtype and
                            // publication date read from the resolved node's attributes.
                            elements.add(Article.BodyElement(
                                mediaItem!!.wideImageUrl,
                                Article.BodyElementType.VIDEO,
                                mediaItem!!.credits,
                                closeCaption,
                                id,
                                null,
                                attributes.main.subType,
                                attributes.publicationDate,
                                null
                            ))
                        }
                        // A SPECIAL_REF link becomes a CTA button whose content is the href and
                        // whose label is the link text, with no emptiness check.
                        if (LinkContenItemType.SPECIAL_REF == type) {
                            elements.add(Article.BodyElement(linkAttributes.href, Article.BodyElementType.CTA_BUTTON, null, linkText, null, null, null, null, null))
                        }
                    }
                    ContentItem.Type.SOCIAL -> {
                        val (socialAttributes) = item as SocialContentItem
                        // A tweet is added only for TWITTER items whose id is available as a Long;
                        // any other social item is dropped.
                        if (SocialContentItemType.TWITTER == socialAttributes.type && socialAttributes.idAsLong != null) {
                            elements.add(Article.BodyElement(null, Article.BodyElementType.TWEET, null, null, null, socialAttributes.idAsLong, null, null, null))
                        }
                    }
                    // An EXTRA item can produce an ACCORDION or TOP_TIP element from its children
                    // and then an optional CTA button.
                    ContentItem.Type.EXTRA -> {
                        val extra = item as ExtraContentItem
                        val (items) = extra
                        val attributes = extra.attributes
                        var text: String? = null
                        var ctaText: String? = null
                        var ctaUrl: String? = null
                        var link: LinkContentItem? = null
                        val additionalText = mutableListOf<String>()
                        if (items != null) {
                            // Scanning stops at the first link child, so children after it are
                            // ignored.
                            for (extraItem in items) {
                                if (extraItem is LinkContentItem) {
                                    link = extraItem
                                    break
                                } else if (extraItem is HeadingContentItem) {
                                    // A heading replaces text with its raw HTML, even if an
                                    // earlier paragraph already set it.
                                    text = extraItem.html
                                } else if (extraItem is ParagraphContentItem) {
                                    // Only the first paragraph, when no heading came before it,
                                    // becomes the tag-stripped main text; later paragraphs go to
                                    // additionalText with their HTML kept.
                                    if (text == null) {
                                        text = extraItem.html.stripHtmlTags()
                                    } else {
                                        additionalText.add(extraItem.html)
                                    }
                                    // Every paragraph is also checked for the CTA, the first one
                                    // included, and later ones overwrite earlier ones; paragraphs
                                    // "Buy tickets" and then one whose stripped text is a valid
                                    // URL give ctaText "Buy tickets" and that URL as ctaUrl.
                                    val urlText = extraItem.html.stripHtmlTags()

                                    if (URLUtil.isValidUrl(urlText)) {
                                        ctaUrl = urlText
                                    } else {
                                        ctaText = urlText
                                    }
                                }

                            }
                        }
                        // When extraClass is null or another value, no accordion or tip element is
                        // added, but a CTA button can still follow.
                        when (attributes?.extraClass) {
                            ExtraClassType.ACCORDION -> {
                                elements.add(Article.BodyElement(text, Article.BodyElementType.ACCORDION, null, null, null, null, null, null, additionalText))
                            }
                            ExtraClassType.TIP_LEVEL_ONE,
                            ExtraClassType.TIP_LEVEL_TWO,
                            ExtraClassType.TIP_LEVEL_THREE -> {
                                elements.add(Article.BodyElement(text, Article.BodyElementType.TOP_TIP, null, null, null, null, null, null, additionalText))
                            }
                            else -> {}
                        }

                        // A link child replaces the CTA values taken from paragraphs, even when
                        // its text is null.
                        if (link != null) {
                            ctaText = link.text
                            ctaUrl = link.attributes.href
                        }

                        // The button needs both a non-empty URL and a non-empty label, and it is
                        // always placed after the accordion or tip element.
                        if (!TextUtils.isEmpty(ctaUrl) && !TextUtils.isEmpty(ctaText)) {
                            elements.add(Article.BodyElement(ctaUrl, Article.BodyElementType.CTA_BUTTON, null, ctaText, null, null, null, null, null))
                        }
                    }
                    else -> {}
                }
            }
        }

        return elements
    }

    /**
     * Map [FootballEntity] to [ContentRelation].
     */
    companion object {

        /**
         * Each entity gives at most one relation: a match wins over a team, and an entity with
         * neither is skipped.
         */
        private fun convertRelations(footballEntities: List<FootballEntity>?): List<ContentRelation> {
             val result = mutableListOf<ContentRelation>()
            if (footballEntities != null) {
                // Destructuring reads the team as the first component and the match as the second.
                for ((team, match) in footballEntities) {
                    if (match != null) {
                        result.add(ContentRelation(match.matchId, ContentRelation.Type.MATCH))
                    } else if (team != null) {
                        result.add(ContentRelation(team.teamId, ContentRelation.Type.TEAM))
                    }
                }
            }
            // A null entity list gives an empty result.
            return result
        }
    }
}
