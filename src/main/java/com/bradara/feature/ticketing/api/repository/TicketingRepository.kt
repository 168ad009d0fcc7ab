/*
 * Builds the ticketing screen sections for one event. Each section method first reads the
 * TICKETING remote-settings entry for the event to get an article tag or option, then fetches
 * content through EidosRepository or the competition API and maps it into a UI model. Every
 * suspend method wraps its work in try/catch, logs any exception with Timber and returns null, so
 * a missing or malformed section yields null instead of a crash. The class keeps no mutable state
 * between calls, and the methods do not depend on one another, so they can be called in any order.
 */
package com.bradara.feature.ticketing.api.repository

import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.htmlformat.fromHtml
import com.bradara.feature.ticketing.api.mapper.TicketingResponseMapper
import com.bradara.feature.ticketing.api.model.BuyOfficialTicketsModel
import com.bradara.feature.ticketing.api.model.KeyStepsModel
import com.bradara.feature.ticketing.api.model.SelectYourTeamModel
import com.bradara.feature.ticketing.api.model.TicketingAccordionItem
import com.bradara.feature.ticketing.api.model.TicketingArticleFaqsModel
import com.bradara.feature.ticketing.api.model.TicketingArticlesModel
import com.bradara.feature.ticketing.api.model.TicketingParagraphItem
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentDataDocument
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.HeadingContentItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.uel.R
import timber.log.Timber

internal class TicketingRepository constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository,
    private val ticketingResponseMapper: TicketingResponseMapper,
    private val rsRepository: RSRepository,
    private val competitionRemoteDataSource: CompetitionRemoteDataSource,
    private val ticketingConstants: TicketingConstants,
) : ITicketingRepository {

    /**
     * Unlike the other methods, this one is not suspending and has no try/catch; it reads the
     * entry through getContentByType and returns null when there is no entry or no link.
     */
    override fun getTicketCategoriesLink(eventId: String): String? =
        rsRepository.getContentByType(CoreContent.Type.TICKETING, eventId)?.ticketCategoriesLink

    /**
     * Turns the FAQ article body into accordions. Each heading, together with the run of paragraph
     * items directly after it, becomes one accordion. The first link item anywhere in the body
     * supplies the help button label and URL.
     */
    override suspend fun getFaqs(eventId: String?): TicketingArticleFaqsModel? {
        return try {
            // A missing settings entry or tag becomes an empty string, and that string is still
            // passed to the loader.
            val articleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.faqsArticleTag.orEmpty()
            // Any result other than ArticleDetailModel, such as an error result, makes the method
            // return null.
            when (val article = eidosRepository.loadArticleByTagWithKey(
                articleTag,
                languageArticle = LanguageHelper.getCurrentLanguageString()
            )) {
                is ArticleDetailModel -> {
                    article.data.let { articleDto ->
                        val contentItems = articleDto.body
                        val accordionItems = mutableListOf<TicketingAccordionItem>()
                        // indexOf returns the first element equal to the heading, and that
                        // position is used to read the items that follow it.
                        contentItems?.filterIsInstance<HeadingContentItem>()?.forEach { heading ->
                            val headingIndex = contentItems?.indexOf(heading) ?: 0
                            val paragraphs = mutableListOf<TicketingParagraphItem>()
                            // Example: for a body of [H1, P, P, Link, H2, P], H1 collects two
                            // paragraphs because the scan stops at the link. H2 collects one
                            // paragraph because the scan stops at the end of the list. A heading
                            // followed directly by a non-paragraph item gets an empty content
                            // list.
                            var currentParagraphIndex = headingIndex
                            // The item right after the heading is always inspected, then the run of paragraphs continues
                            do {
                                currentParagraphIndex += 1
                                val paragraphItem =
                                    contentItems?.getOrNull(currentParagraphIndex) as? ParagraphContentItem
                                paragraphItem?.let {
                                    paragraphs.add(
                                        TicketingParagraphItem(
                                            content = paragraphItem.html,
                                            competitionId = eventId.orEmpty()
                                        )
                                    )
                                }
                            } while (contentItems?.getOrNull(currentParagraphIndex + 1) is ParagraphContentItem)
                            // The heading HTML is converted to plain text and trimmed for the
                            // title; paragraph HTML is kept as it is.
                            accordionItems.add(
                                TicketingAccordionItem(
                                    title = heading.html.fromHtml().toString().trim(),
                                    competitionId = eventId.orEmpty(),
                                    content = paragraphs
                                )
                            )
                        }
                        val getHelpLink =
                            contentItems?.filterIsInstance<LinkContentItem>()?.firstOrNull()
                        // Only the first three accordions in body order are kept. For example,
                        // five headings give accordions for headings 1 to 3.
                        TicketingArticleFaqsModel(
                            title = articleDto.title,
                            buttonLabel = getHelpLink?.text,
                            accordions = accordionItems.take(3),
                            url = getHelpLink?.attributes?.href,
                        )
                    }
                }
                else -> null
            }
        } catch (exception: Exception) {
            // Every failure inside the block, including a failed cast, ends up here and produces
            // null.
            Timber.e(exception)
            null
        }
    }

    /**
     * Builds the ordered key-steps list. The order of the step ids comes from the pagelink list,
     * and each id is resolved against the teaser's nodes map. The method returns a model only
     * through the explicit return inside the chain; every other path falls through to null.
     */
    override suspend fun getKeySteps(eventId: String?): KeyStepsModel? {
        return try {
            val articleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.keyStepsArticleTag.orEmpty()
            when (val videoList = eidosRepository.buildVideoListQuery(
                articleTag,
                language = LanguageHelper.getCurrentLanguageString()
            )) {
                is NetworkResponse.Success<ContentListHolderTeaser> ->
                    videoList.body.let { teaser ->
                        teaser.model.data.links?.let { teaserRef ->
                            teaserRef.pagelink?.let { conf ->

                                val keys = conf.list?.map { it.id }

                                // If pagelink has no list, this block is skipped and the method
                                // returns null.
                                keys?.let {
                                    val keysSteps = mutableListOf<KeyStepsModel.Step>()

                                    // An id with no matching node is skipped, so the model can
                                    // hold fewer steps than the list has ids.
                                    it.forEach { key ->
                                        teaser.model.nodes[key]?.let { contentData ->

                                            val contentDataDocument =
                                                contentData.files.contentDotJson?.data?.document as ContentDataDocument?

                                            val paragraphContentData =
                                                contentDataDocument?.content
                                                    ?.filterIsInstance<ParagraphContentItem>()
                                                    ?.firstOrNull()

                                            // stepContent is the first paragraph of the node's
                                            // document, converted from HTML to plain text and
                                            // trimmed. If there is no paragraph, stepContent is an
                                            // empty string.
                                            keysSteps.add(
                                                KeyStepsModel.Step(
                                                    nodeId = contentData.id,
                                                    stepTitle = contentData.title,
                                                    stepDescription = contentData.mainSubtitle.orEmpty(),
                                                    stepContent = paragraphContentData?.html?.fromHtml()?.toString().orEmpty()
                                                        .trim()
                                                )
                                            )
                                        }
                                    }

                                    // This return exits the whole method from inside the nested
                                    // lets. The active step id and the disclaimer flag are each
                                    // read again from remote settings, and the flag defaults to
                                    // false when either is missing.
                                    return KeyStepsModel(
                                        activeStepNodeId =
                                        rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.keyStepsActiveStepId,
                                        steps = keysSteps,
                                        shouldShowKeyStepsDisclaimer =
                                        rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.shouldShowKeyStepsDisclaimer ?: false,
                                    )
                                }
                            }
                        }
                    }
                else -> null
            }
            // Reached when the response is not a Success or when links or pagelink is null; the
            // value of the when expression is discarded.
            null
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    override suspend fun getHowCanIGetTicketSection(eventId: String?): TicketingArticlesModel? {
        return try {
            val articleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.infoArticleTag.orEmpty()
            when (val videoList = eidosRepository.buildVideoListQuery(
                articleTag,
                language = LanguageHelper.getCurrentLanguageString()
            )) {
                is NetworkResponse.Success<ContentListHolderTeaser> ->
                    videoList.body.let { teaser ->

                        teaser.model.data.links?.pagelink?.let { conf ->
                            val listKeys = conf.list?.map { it.id } ?: return null
                            // Only nodes whose hidden attribute equals false stay candidates for
                            // the carousel.
                            val allContentData =
                                teaser.model.nodes
                                    .filterValues { it.attributes.hidden == false }
                            // Ids that are hidden or have no node are dropped by mapNotNull. For
                            // example, list [a, b, c] with b hidden gives items for a and c.
                            return TicketingArticlesModel(
                                carrouselTitleResId = R.string.core_lib_ticketing_how_can_i_get_tickets_title,
                                items =
                                listKeys.mapNotNull { key ->
                                    allContentData[key]?.let { contentData ->
                                        val contentDataDocument =
                                            contentData.files.contentDotJson?.data?.document as ContentDataDocument?

                                        val photo =
                                            contentDataDocument?.photos?.firstOrNull() as PhotoContentItem?

                                        val getHelpLink =
                                            contentDataDocument?.content
                                                ?.filterIsInstance<LinkContentItem>()
                                                ?.firstOrNull()

                                        // imageUrl is the first photo's wide URL, or an empty
                                        // string when there is none. promoUrl is the first link in
                                        // the document and stays null when there is no link.
                                        TicketingArticlesModel.Item(
                                            articleId = contentData.id,
                                            imageTitle = contentData.title,
                                            imageUrl = photo?.wideImageUrl.orEmpty(),
                                            promoUrl = getHelpLink?.attributes?.href,
                                        )
                                    }
                                },
                            )
                        }
                    }
                else -> null
            }
            // Reached when the response is not a Success or when links or pagelink is missing.
            null
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    /**
     * Combines three sources into one card. The image comes from a second fetch of the first node
     * by id. The link comes from that node's webReference. The title and description come from the
     * first pagelink id that has a node.
     */
    override suspend fun getBuyOfficialTickets(eventId: String?): BuyOfficialTicketsModel? {
        return try {
            val articleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.officialTicketsArticleTag.orEmpty()
            when (val videoList = eidosRepository.buildVideoListQuery(
                articleTag,
                language = LanguageHelper.getCurrentLanguageString()
            )) {
                is NetworkResponse.Success<ContentListHolderTeaser> -> {

                    // The first entry in the iteration order of the nodes map is taken, which is
                    // not necessarily the first id in pagelink.
                    val contentData = videoList.body.model.nodes.values.firstOrNull()

                    // When there are no nodes, the id is an empty string, and it is still passed
                    // to loadResourceById.
                    val contentId = contentData?.id.orEmpty()

                    // If the second fetch gives nothing, the method returns null even though the
                    // list response succeeded.
                    val contentModel = eidosRepository.loadResourceById(contentId) ?: return null

                    // The `as ContentDataDocument?` cast throws when the document has another
                    // type; that exception is caught below and turns into null.
                    val cardImage =
                        (contentModel.data
                            .files
                            .contentDotJson
                            ?.data
                            ?.document as ContentDataDocument?)
                            ?.photos
                            ?.firstOrNull() as PhotoContentItem?

                    val link =
                        videoList.body.model.nodes.values.firstOrNull()?.attributes?.webReference
                            ?.let { ticketingConstants.baseUrl + it }.orEmpty()

                    return videoList.body.let { teaser ->
                        teaser.model.data.links?.pagelink?.let { conf ->
                            val keys = conf.list?.map { it.id } ?: return null

                            // The loop returns on the first id that has a node. For example, with
                            // list [x, y] where x has no node, the model is built from y.
                            for (key in keys) {
                                val contentData = teaser.model.nodes[key] ?: continue
                                return BuyOfficialTicketsModel(
                                    title = contentData.title,
                                    description = contentData.mainSubtitle.orEmpty(),
                                    articleUrl = link,
                                    imageUrl = cardImage?.wideImageUrl
                                )
                            }
                        }
                        // The result is null when links or pagelink is missing or when no listed
                        // id has a node.
                        null
                    }
                }

                else -> null
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    /**
     * Loads a single resource by the header tag. Only a ContentData result is passed to the
     * mapper, together with the environment; anything else gives null.
     */
    override suspend fun getHeaderContent(eventId: String?): ArticleHeaderModel? {
        return try {
            val articleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.headerArticleTag.orEmpty()
            when (val contentData = eidosRepository.loadResourceByTag(
                articleTag,
                LanguageHelper.getCurrentLanguageString()
            )) {
                is ContentData ->
                    ticketingResponseMapper
                        .mapToArticleHeaderModel(
                            data = contentData,
                            environment = environment
                        )

                else -> null
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    override suspend fun getGoodToKnowSection(eventId: String?): TicketingArticlesModel? {
        return try {
            val articleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.goodToKnowArticleTag.orEmpty()
            when (val videoList = eidosRepository.buildVideoListQuery(
                articleTag,
                language = LanguageHelper.getCurrentLanguageString()
            )) {
                is NetworkResponse.Success<ContentListHolderTeaser> ->
                    videoList.body.let { teaser ->

                        teaser.model.data.links?.pagelink?.let { conf ->
                            val listKeys = conf.list?.map { it.id } ?: return null
                            // Only nodes whose hidden attribute equals false can become carousel
                            // items.
                            val allContentData =
                                teaser.model.nodes
                                    .filterValues { it.attributes.hidden == false }
                            // Items keep the order of the pagelink ids, and ids that are hidden or
                            // have no node are dropped.
                            return TicketingArticlesModel(
                                carrouselTitleResId = R.string.core_lib_ticketing_good_to_know_title,
                                items =
                                listKeys.mapNotNull { key ->
                                    allContentData[key]?.let { contentData ->
                                        val contentDataDocument =
                                            contentData.files.contentDotJson?.data?.document as ContentDataDocument?

                                        val photo =
                                            contentDataDocument?.photos?.firstOrNull() as PhotoContentItem?

                                        val getHelpLink =
                                            contentDataDocument?.content
                                                ?.filterIsInstance<LinkContentItem>()
                                                ?.firstOrNull()

                                        // A missing photo gives an empty imageUrl, and a missing
                                        // link leaves promoUrl null.
                                        TicketingArticlesModel.Item(
                                            articleId = contentData.id,
                                            imageTitle = contentData.title,
                                            imageUrl = photo?.wideImageUrl.orEmpty(),
                                            promoUrl = getHelpLink?.attributes?.href,
                                        )
                                    }
                                },
                            )
                        }
                    }
                else -> null
            }
            // Reached when the response is not a Success or when links or pagelink is missing.
            null
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    /**
     * Lists the selectable teams of one round and counts the open slots. The round is the one
     * whose orderInCompetition equals the index from remote settings, or 1 when the index is
     * missing.
     */
    override suspend fun getTeamsQualifiedForTournament(eventId: String?): SelectYourTeamModel? {
        return try {
            val roundNumber = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.yourTeamsRelevantRoundIndex ?: 1

            val trackingArticleTag = rsRepository.getContent(CoreContent.Type.TICKETING, eventId)?.yourTeamsArticleTag.orEmpty()

            // The participants are requested for the "current" state of the event, and the
            // possibly null eventId is passed as it is.
            val response = competitionRemoteDataSource.api.participantsPerRound(eventId, "current")

            (response as? NetworkResponse.Success<*>)?.let { data ->
                val dataValue = data.body as List<RoundParticipants>?
                val participantsPerQualificationRound = dataValue?.firstOrNull { it.round.orderInCompetition == roundNumber }
                // A non-Success response, no round with a matching order or a null teams list
                // leads to null.
                val allItems = participantsPerQualificationRound?.teams
                if (allItems != null) {
                    // Placeholder entries are removed and the real teams are sorted by display
                    // name, so the list order is alphabetical and does not follow the API order.
                    val selectableCount = allItems.filter { !it.isPlaceholder }.sortedBy { it.displayName }
                    val list = selectableCount.map {
                        // Each team is paired with a tracking id made of the article tag, a dot
                        // and the team id. For example, tag "T" and id "7" give "T.7".
                        val trackingId = ".${it.id}"
                        it to "$trackingArticleTag$trackingId"
                    }
                    val clubCount = allItems.count { !it.isPlaceholder }
                    // placeholderNum is the round's team count minus the real teams. For example,
                    // teamCount 32 with 28 real teams gives 4.
                    return SelectYourTeamModel(
                        placeholderNum = participantsPerQualificationRound.round.teamCount - clubCount,
                        sectionTitle = R.string.core_lib_ticketing_select_your_team_title,
                        teams = list
                    )
                }
                // This null becomes the method's result, because the let expression is the last
                // value of the try block.
                null
            }
        } catch (exception: Exception) {
            // Failures of the API call or of the casts are logged here and give null.
            Timber.e(exception)
            null
        }
    }
}
