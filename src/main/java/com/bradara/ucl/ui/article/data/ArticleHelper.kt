/*
 * Turns a fetched Article into the ordered list of ArticleItem rows that the article screen shows,
 * and builds the click and share callbacks those rows call. buildItemsList is the entry point. It
 * adds a header built from the headline and main media, then maps each body element by its type
 * through the private converters, dropping any element whose required fields are null. It then
 * appends a related-match row and, last, inserts an ad row at a fixed position when config allows.
 * Sponsor and banner settings are read from SettingsHelper on every call, and the object keeps no
 * fields between calls.
 */
package com.bradara.ucl.ui.article.data

import android.content.Context
import android.text.Html
import com.google.android.gms.ads.AdSize
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.android.core.component.ui.extensions.compactLegacyStyleHtml
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.ShareHelper
import com.bradara.android.core.rest.model.article.Article
import com.bradara.android.core.rest.model.article.Article.BodyElementType
import com.bradara.android.core.rest.model.article.Article.MainMediaType
import com.bradara.android.core.rest.model.photo.PhotoGallery
import com.bradara.android.core.rest.repository.DrawRepository
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchesScreen.data.ItemRepository
import com.bradara.android.core.ui.video.VideoPlayerIntentBuilder
import com.bradara.android.core.ui.view.ad.UefaAdViewModelImpl
import com.bradara.ucl.R
import com.bradara.ucl.helper.opener.GenericGalleryOpener
import java.util.Date

object ArticleHelper {

    /**
     * Returns null when the element or its content is null, since return@let makes the whole let
     * yield null; extraContent is copied into a new list in its original order.
     */
    private fun convertItemToAccordionItem(
        element: Article.BodyElement?,
        context: Context
    ): AccordionItem? =
        element?.let {
            AccordionItem(
                element.content?.compactLegacyStyleHtml(context)?.toString() ?: return@let null,
                ArrayList<String>().apply {
                    element.extraContent.forEach {
                        add(it)
                    }
                }
            )
        }

    /**
     * The headline and teaser are compacted from HTML to plain strings, and the teaser becomes
     * empty when absent; the media part depends on the main media type and is null for any other
     * type.
     */
    private fun convertItemToHeaderArticleItem(
        context: Context,
        article: Article,
        photoGallery: PhotoGallery?
    ): HeaderItem {
        val headLine = article.headline.compactLegacyStyleHtml(context).toString()
        val time = DateTimeHelper.getFormattedArticleTime(context, article.publicationDate)
        val teaserText = article.teaserText?.let {
            it.compactLegacyStyleHtml(context)
        }?.toString().orEmpty()

        val content = when (article.mainMedia?.type) {
            MainMediaType.PHOTO -> {
                // Photo and video headers need an imageUrl; without one the header is still built,
                // but with no media content.
                article.mainMedia?.imageUrl?.let { photoUrl ->
                    PhotoMediaContent(photoUrl)
                }
            }
            MainMediaType.VIDEO -> {
                article.mainMedia?.imageUrl?.let { photoUrl ->
                    VideoMediaContent(
                        photoUrl,
                        article.mainMedia?.caption,
                        getVideoIndicatorResIs(
                            article.mainMedia?.contentSubType,
                            article.mainMedia?.publicationDate
                        ),
                        article.mainMedia?.contentSubType,
                        article.mainMedia?.publicationDate,
                        article.sponsor,
                        article.mainMedia?.resourceId
                    )
                }
            }
            MainMediaType.PHOTO_GALLERY -> {
                // Photos come from the separately passed photoGallery, not from the article, so a
                // null gallery gives an empty PhotoGalleryContent rather than no content.
                PhotoGalleryContent(ArrayList<GalleryPhotoItem>().apply {
                    photoGallery?.photos?.forEach {
                        add(GalleryPhotoItem(it.id, it.imageUrl))
                    }
                })
            }
            else -> null
        }
        return HeaderItem(headLine, time, teaserText, article.webReference, content)
    }

    /**
     * Content is passed on as-is without HTML compaction, unlike accordion and top-tip rows; null
     * content drops the element.
     */
    private fun convertItemToParagraphArticleItem(element: Article.BodyElement): ParagraphItem? =
        element.content?.let {
            ParagraphItem(it)
        }

    /**
     * A photo row is kept only when content, caption and credits are all present; any null makes
     * the whole let return null.
     */
    private fun convertItemToPhotoArticleItem(element: Article.BodyElement): PhotoPreviewItem? =
        element.content?.let {
            PhotoPreviewItem(
                content = it,
                footer = element.caption ?: return@let null,
                source = element.credits ?: return@let null
            )
        }

    /**
     * Same shape as the accordion conversion: null element or content gives null, and extraContent
     * is copied in order.
     */
    private fun convertItemToTopTipItem(
        element: Article.BodyElement?,
        context: Context
    ): TopTipItem? =
        element?.let {
            TopTipItem(
                element.content?.compactLegacyStyleHtml(context)?.toString() ?: return@let null,
                ArrayList<String>().apply {
                    element.extraContent.forEach {
                        add(it)
                    }
                }
            )
        }

    /**
     * Only content and resourceId are required, and either being null returns null; caption and
     * credits may be missing.
     */
    private fun convertItemToVideoPreviewItem(
        context: Context,
        element: Article.BodyElement,
        article: Article
    ): VideoPreviewItem? {
        // The sponsor shown on the video is the eidos name from the sponsor config matched by
        // competition and article sponsor, not the raw article.sponsor value.
        val eidosSponsorName =
            SettingsHelper.getArticleSponsorConfig(
                context,
                article.competitionId,
                article.sponsor
            )?.eidosSponsorName

        return VideoPreviewItem(
            content = element.content ?: return null,
            footer = element.caption,
            source = element.credits,
            videoIndicatorResId = getVideoIndicatorResIs(
                element.contentSubType,
                element.publicationDate
            ),
            contentSubType = element.contentSubType,
            publicationDate = element.publicationDate,
            resourceId = element.resourceId ?: return null,
            sponsor = eidosSponsorName
        )
    }

    private fun getBannerConfigForArticle(
        context: Context,
        article: Article,
        competitionIdForAdBanner: String?
    ): BannerConfigDataModel? =

        SettingsHelper.get().getBannerConfigForArticle(
            context,
            article,
            competitionIdForAdBanner
        )

    /**
     * Chooses the play icon when the configured videos opener allows this subtype and publication
     * date, otherwise the locked icon.
     */
    private fun getVideoIndicatorResIs(contentSubType: String?, publicationDate: Date?): Int =
        if (UefaCoreConfiguration.get().videosOpener.canOpenVideo(
                contentSubType,
                publicationDate
            )
        ) {
            R.drawable.ic_play
        } else {
            R.drawable.ic_locked
        }

    /**
     * A null article returns an empty list. Otherwise the order is header, body rows in body
     * order, the optional related match, and then the ad row inserted by index.
     */
    fun buildItemsList(
        context: Context,
        article: Article?,
        relatedMatch: MatchWrapper?,
        photoGallery: PhotoGallery?,
        articleConfig: ArticleDetailConfig
    ): List<ArticleItem> = arrayListOf<ArticleItem>().apply {
        article ?: return@apply

        add(convertItemToHeaderArticleItem(context, article, photoGallery))

        article.body.forEach {
            // Any type not listed falls through to the paragraph conversion, so unknown elements
            // still show their content.
            val item = when (it.type) {
                BodyElementType.PARAGRAPH,
                BodyElementType.LIST -> {
                    convertItemToParagraphArticleItem(it)
                }
                BodyElementType.ACCORDION -> {
                    convertItemToAccordionItem(it, context)
                }
                BodyElementType.PHOTO -> {
                    convertItemToPhotoArticleItem(it)
                }
                BodyElementType.VIDEO -> {
                    convertItemToVideoPreviewItem(context, it, article)
                }
                BodyElementType.INFOGRAPHIC -> {
                    it.content?.let {
                        InfographicItem(it)
                    }
                }
                BodyElementType.TOP_TIP -> {
                    convertItemToTopTipItem(it, context)
                }
                // return@forEach skips only this element when content or caption is null, so later
                // elements are still converted.
                BodyElementType.CTA_BUTTON -> {
                    CTAButtonIten(
                        it.content ?: return@forEach,
                        it.caption ?: return@forEach
                    )
                }
                else -> {
                    convertItemToParagraphArticleItem(it)
                }
            }

            item?.let {
                add(it)
            }
        }

        // The related match is added before the ad insertion, so it counts toward the size check
        // that picks the ad index.
        relatedMatch?.let {
            add(convertItemToRelatedMatchItem(context, it))
        }

        // don't add ad item when hidden by config
        if (articleConfig.hideAdBanner.not()) {
            val bannerConfigForArticle =
                getBannerConfigForArticle(
                    context,
                    article,
                    articleConfig.competitionIdForAdBanner
                )
            val sponsorName = SettingsHelper.getArticleSponsorConfig(
                context,
                article.competitionId,
                article.sponsor
            )?.eidosSponsorName
            val competitionCode = CompetitionHelper.getCompetition(
                UefaCoreConfiguration.get().supportedCompetitionList,
                article.competitionId).competitionCode

            // An ad row exists only when a banner config is found; the competition code and
            // sponsor name are passed to the ad model along with the banner's unit id and
            // targeting position.
            val uefaAdViewModel =
                if (bannerConfigForArticle != null) {
                    UefaAdViewModelImpl(
                        AdSize.BANNER,
                        bannerConfigForArticle.adUnitId,
                        bannerConfigForArticle.firstbannerTargetingPos,
                        competitionCode,
                        sponsorName)
                } else {
                    null
                }
            uefaAdViewModel?.let {
                // With only a header and one body row (size 2) the ad goes at index 1, between
                // them; with size 3 it goes at index 2, after the header and the first body row.
                val index = if (size > 2) {
                    //insert after the first two items
                    2
                } else {
                    //insert right after the header
                    1
                }
                add(index, AdItem(it))
            }
        }
    }

    /**
     * Returns null when no sponsor config matches the article's competition and sponsor; otherwise
     * createOrNull decides from the presentedBy fields, image and tracking name.
     */
    fun buildSponsorModel(context: Context, article: Article): ConfigSponsorBarComponentData? {
        val sponsorConfig = SettingsHelper.getArticleSponsorConfig(
            context,
            article.competitionId,
            article.sponsor
        )
        return sponsorConfig?.run {
            ConfigSponsorBarComponentData.createOrNull(
                presentedBy?.getTitle(),
                presentedBy?.getTitleColor(),
                presentedBy?.getBackgroundColor(),
                imageUrl,
                trackingName
            )
        }
    }

    /**
     * New DrawRepository, SettingsHelperV2 and ItemRepository instances are made on every call and
     * are used only for this one conversion.
     */
    fun convertItemToRelatedMatchItem(
        context: Context,
        relatedMatch: MatchWrapper
    ): RelatedMatchItem {
        val title = context.getString(R.string.core_lib_article_related_match)
        val drawRepository = DrawRepository(context)
        val settingsHelper = SettingsHelperV2(context)
        val itemRepository =
            ItemRepository(context, drawRepository, settingsHelper)
        val matchItem = itemRepository.convertMatchWrapperToMatchItem(relatedMatch, 0)

        return RelatedMatchItem(
            title,
            matchItem
        )
    }

    /**
     * A null url does nothing; any other url goes straight to the globally configured link
     * navigation handler.
     */
    fun handleCTAButtonClick(context: Context, url: String?) {
        url ?: return

        val linkHandler = UefaCoreConfiguration.get().linkNavigationHandler
        linkHandler.handleLink(url)
    }

    fun onGalleryImageClick(
        context: Context?,
        selectedIndex: Int,
        listPhotos: List<GalleryPhotoItem>
    ) {
        // A null context makes the click a no-op.
        context ?: return

        val galleryOpener = GenericGalleryOpener()
        galleryOpener.openGalleryDetail(context, listPhotos, selectedIndex)
    }

    fun onShareButtonPressed(
        headline: String,
        webReference: String?,
        context: Context
    ): () -> Unit {
        // The web reference is checked each time the returned lambda runs; when it is null or
        // empty, sharing does nothing.
        return {
            if (!webReference.isNullOrEmpty()) {
                // The shared text is the headline stripped of HTML, a space, then the link,
                // formatted with the app's language locale.
                val messageToShare = String.format(
                    LanguageHelper.locale, "%s %s", Html.fromHtml(headline).toString(), webReference
                )
                ShareHelper.shareText(context, messageToShare)
            }
        }
    }

    /**
     * canOpenVideo is checked once, when the callback is built, so the callback keeps that outcome
     * even if access changes later. Either branch does nothing when resourceId is null.
     */
    fun onVideoPreviewClick(
        contentSubType: String?,
        caption: String?,
        publicationDate: Date?,
        sponsor: String?,
        resourceId: String?,
        context: Context
    ): () -> Unit =
        if (UefaCoreConfiguration.get().videosOpener.canOpenVideo(
                contentSubType,
                publicationDate
            )
        ) {
            {
                resourceId?.let {
                    // If no base activity can be found from the context, the player is not
                    // started.
                    val activity = ContextHelper.getBaseActivity(context)
                    activity?.let { activity ->
                        VideoPlayerIntentBuilder()
                            .videoId(resourceId)
                            .sponsor(sponsor)
                            .screenTitle(caption)
                            .singleVideoMode(false)
                            .buildAndRun(activity)
                    }
                }
            }
        } else {
            {
                resourceId?.let {
                    // When the video cannot be opened, the click shows the highlights login view
                    // instead, passing the same id, caption and subtype.
                    UefaCoreConfiguration.get().videosOpener.displayHighlightsLoginView(
                        ContextHelper.getBaseActivity(context),
                        resourceId,
                        caption,
                        contentSubType
                    )
                }
            }
        }
}
