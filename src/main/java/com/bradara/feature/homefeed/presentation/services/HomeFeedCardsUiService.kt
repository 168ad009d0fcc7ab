/*
 * Builds the home feed's list of card UI models and publishes each load's outcome on a shared
 * flow. loadData asks the home feed repository for teasers. loadExtraUiCards then turns every
 * teaser into a card concurrently, drops failed or empty ones, keeps one gaming rail, appends a
 * sponsors card and inserts leaderboard banners at fixed positions. Each internal load…Card method
 * builds one card type from remote settings, articles, draws, polls, stats, sponsors or access
 * rights; all but loadTopScorerCard return null when a required piece is missing. All loading runs
 * on the injected dispatcher.
 */
package com.bradara.feature.homefeed.presentation.services

import android.app.Application
import android.content.Context
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.feature.eidos.ui.data.toVideoCardUiModel
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.homefeed.data.legacy.teasers.DrawTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.TopPerformersCardTeaser
import com.bradara.feature.homefeed.data.repository.HomeFeedV2Repository
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.tracking.HomeScreenTrackingDefinition
import com.bradara.feature.homefeed.presentation.utils.createArticleCard
import com.bradara.feature.homefeed.presentation.utils.hasMatchingDrawRoundMode
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.pollgames.api.PollGamesApiService
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.toPollCardModel
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.hub.TopPerformersCardService
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.PubInfo
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import com.bradara.gaminghub.gotw.GotwGameIds
import com.bradara.gaminghub.potw.PotwGameIds
import com.bradara.uel.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.homefeed.presentation.utils.createLeaderboard
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

/**
 * Parameters marked internal stay readable from the rest of the module, and each dagger Lazy
 * dependency is only created on its first get(), which happens when a card actually needs it.
 */
class HomeFeedCardsUiService @Inject constructor(
    internal val application: Application,
    private val homeFeedRepository: HomeFeedV2Repository,
    internal val rsRepository: RSRepository,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    private val eidosRepository: Lazy<EidosRepository>,
    private val drawRepository: Lazy<IDrawRepository>,
    private val environment: Lazy<Environment>,
    private val pollGamesApiService: Lazy<PollGamesApiService>,
    internal val competitionSwitcher: CompetitionSwitcher,
    internal val competitionStructureRepository: CompetitionStructureRepository,
    internal val competitionThemeFactory: CompetitionTheme.Factory,
    internal val sponsorService: Lazy<SponsorsService>,
    internal val homeScreenTrackingDefinition: Lazy<HomeScreenTrackingDefinition>,
    private val contextStringsHelper: ContextStringsHelper,
    internal val ecLanguageService: Lazy<ECLanguageService>,
    private val topPerformersCardService: TopPerformersCardService,
    internal val uiResourcesProvider: Lazy<UefaUiResourcesProvider<CoreUiResources>>,
    private val themeProvider: Lazy<ThemeProvider>,
    internal val homeFeedConfig: IHomeFeedConfig,
    private val masRepository: Lazy<MasRepository>,
    private val videosOpener: VideosOpener,
    private val drawThemeProvider: Lazy<DrawThemeProvider>,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * With a replay of 1 and DROP_OLDEST, the flow keeps only the newest result, so a late
     * collector at once receives the last load's outcome. tryEmit never has to wait, because the
     * older value is dropped instead.
     */
    private val cardsFlow: MutableSharedFlow<Result<List<HomeFeedCardUiModel>>> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * This is the read-only view of cardsFlow: each load's card list, or its failure.
     */
    val cardsFlowView: SharedFlow<Result<List<HomeFeedCardUiModel>>> = cardsFlow

    /**
     * The whole load runs on the injected dispatcher, not the caller's. On success this returns
     * the card list; on failure it returns the value of tryEmit.
     */
    suspend fun loadData(context: Context, forceRefresh: Boolean): Any =
        withContext(dispatcher) {
            // forceRefresh is handed to the repository unchanged; the answer is a Kotlin Result
            // that is checked before any card is built.
            val result = homeFeedRepository.loadHomeFeed(forceRefresh)
            if (result.isFailure) {
                // The repository's own exception is not passed on: collectors always see an
                // IOException with this fixed message, and no cards are built.
                cardsFlow.tryEmit(Result.failure(IOException("Error loading home feed")))
            } else {
                val uiCards: List<HomeFeedCardUiModel> =
                    loadExtraUiCards(context, result.getOrDefault(emptyList()))
                // The list is emitted before it is returned, so flow collectors and the direct
                // caller receive the same cards.
                cardsFlow.tryEmit(Result.success(uiCards))
                uiCards
            }
        }

    /**
     * Runs in two stages. First it maps every teaser to a card concurrently. Then it arranges the
     * list: failures removed, duplicates collapsed, the sponsors card appended last, and
     * leaderboards inserted when the remote settings hold a sponsor config for the current
     * competition.
     */
    private suspend fun loadExtraUiCards(
        context: Context,
        recommendationData: List<FeedItemTeaser>
    ): List<HomeFeedCardUiModel> =
        withContext(dispatcher) {
            val list =
                recommendationData
                    .map { card ->
                        async {
                            try {
                                handleCardTeaser(
                                    context,
                                    card,
                                    recommendationData
                                )
                            } catch (e: Throwable) {
                                // A throwable from one card becomes null, so one broken card does
                                // not fail the others or the whole load. filterNotNull then drops
                                // it.
                                null
                            }
                        }
                    }.awaitAll()
            // Only the first gaming rail is kept
            val mutableList =
                list
                    .filterNotNull()
                    .distinctBy {
                        // Every other card is its own key, so cards that are equal by equals also
                        // collapse to the first of them.
                        if (it is GamingRailUiModel) true else it
                    }.toMutableList()
            // Index size means the sponsors card always goes at the very end. It is built from the
            // sponsors tagged APP_HOME_FEED, at big size with a horizontal presented-by.
            mutableList.add(
                index = mutableList.size,
                element =
                    SponsorsCardUiModel(
                        SRPViewConfig.fromSponsors(
                            sponsorService.get().getSponsorsByTag(Sponsor.Tag.APP_HOME_FEED),
                            SRPViewConfig.SRPSize.BIG,
                            SRPViewConfig.PresentedByOrientation.HORIZONTAL,
                        )
                    )
            )
            // The leaderboard config is looked up for the competition the switcher currently
            // holds, with that competition's phase; "defaultPhase" is passed as the default.
            val competitionId = competitionSwitcher.getCompetition().competitionId
            val sponsorConfig =
                rsRepository.getSponsorConfig(
                    type = CoreContent.Type.HOME,
                    competitionId = competitionId,
                    format = competitionStructureRepository.getPhaseOrDefault(competitionId, "defaultPhase")
                )
            // When there is no sponsor config, no leaderboard is inserted and the list ends with
            // the sponsors card.
            sponsorConfig?.let { sponsorsConfig ->
                val lastCardIsSponsors = mutableList.getOrNull(mutableList.lastIndex) is SponsorsCardUiModel
                // Leaderboard banners are inserted at these card positions
                val scrollPositions: Map<Int, LeaderboardUiModel> =
                    mapOf(
                        2 to createLeaderboard(2, sponsorsConfig),
                        6 to createLeaderboard(6, sponsorsConfig),
                        12 to createLeaderboard(12, sponsorsConfig)
                    )
                // Example with four content cards plus sponsors, size 5. Position 2: size 5 > 2,
                // so the leaderboard is inserted at index 2 (size 6). Position 6: 6 > 6 is false,
                // so it goes before the trailing sponsors card at index 5 (size 7). Position 12:
                // the card before sponsors is now a leaderboard, so it is skipped. Result: [c0,
                // c1, LB, c2, c3, LB, Sponsors].
                if (mutableList.size > 2) {
                    // The map is walked in insertion order 2, 6, 12, and each insert shifts later
                    // indices, so later positions count the banners already added.
                    scrollPositions.forEach { (scrollPosition, sponsorCard) ->
                        if (mutableList.size > scrollPosition) {
                            mutableList.add(scrollPosition, sponsorCard)
                        } else {
                            // When the list is too short for this position, the banner goes just
                            // before the trailing sponsors card, but only if the card there is not
                            // already a leaderboard. This keeps two banners from ending up next to
                            // each other at the tail.
                            if (mutableList.lastIndex in mutableList.indices && lastCardIsSponsors) {
                                if ((mutableList.lastIndex - 1) in mutableList.indices &&
                                    mutableList[mutableList.lastIndex - 1] !is LeaderboardUiModel
                                ) {
                                    mutableList.add(mutableList.lastIndex, sponsorCard)
                                }
                            } else if (mutableList[mutableList.lastIndex] !is LeaderboardUiModel) {
                                // With no sponsors card at the end, the banner is appended
                                // instead, unless the last card is already a leaderboard.
                                mutableList.add(sponsorCard)
                            }
                        }
                    }
                } else {
                    // With one or two cards, only the position-2 banner is used, placed before the
                    // last card: [Sponsors] becomes [LB, Sponsors], and [A, Sponsors] becomes [A,
                    // LB, Sponsors].
                    mutableList.add(mutableList.lastIndex, scrollPositions.values.first())
                }
            }
            mutableList
        }

    /**
     * Builds the all-matches card from the items homeFeedConfig derives from the teaser and phase
     * teasers. It adds a themed competition logo, a header flag and a round-name flag from remote
     * settings. It returns null when no feed items can be built.
     */
    internal suspend fun loadAllMatchesCard(
        all: FeedItemTeaser,
        phases: List<FeedItemTeaser?>,
        currentCompetition: Competition,
        seasonId: String,
        activeCompetitionPhase: ThemeCompetitionPhase?,
    ): HFAllMatchesCardUiModel? {
        // The theme identifier is chosen per competition, with seasonId passed as the stage plus
        // the active phase, so the logo follows the current theme.
        val id =
            themeProvider.get().themeIdentifierProvider.identifierForCompetition(
                competitionId = currentCompetition.competitionId,
                stageId = seasonId,
                activeCompetitionPhase,
            )
        // The loaded resources are cast to CoreUiResources; any other type throws
        // ClassCastException.
        val competitionLogoResId: Int =
            (uiResourcesProvider.get().loadFromList(id) as CoreUiResources).competitionLogoId(null)

        // Whether the competition header shows is decided by remote settings, which compare the
        // switcher's current competition with this card's competition.
        val hasAllMatchesCard =
            rsRepository.shouldShowCompetitionBadge(
                CoreContent.Type.MATCHES_DRAWS,
                competitionSwitcher.getCompetition().competitionId,
                currentCompetition.competitionId,
            )

        // A null result here makes the method return null at the end, although the lookups above
        // have already run.
        val feedItems: AllMatchesCardUiModel? =
            homeFeedConfig.buildFeedItems(all, phases)

        // Round-name badges follow the feed items' own competition when they name one. A missing
        // setting or flag gives false.
        val competitionId = feedItems?.competitionId ?: currentCompetition.competitionId
        val competitionForBadge =
            rsRepository.getContentByType2(CoreContent.Type.MATCHES_DRAWS, competitionId)
        val canShowDrawRoundsBadges = competitionForBadge?.displayRoundsName ?: false

        return feedItems?.let {
            // competitionId is always currentCompetition's, even when the feed items named another
            // competition for the badge lookup.
            HFAllMatchesCardUiModel(
                relevancyCompetition = currentCompetition,
                allMatchesUiModel = it,
                competitionId = currentCompetition.competitionId,
                competitionLogoId = competitionLogoResId,
                displayCompetitionHeader = hasAllMatchesCard,
                shouldShowRoundName = canShowDrawRoundsBadges
            )
        }
    }

    /**
     * Builds the audio show card from the live article tagged in the RADIO settings of the
     * teaser's competition. It returns null when the competition, the tag or the article is
     * missing.
     */
    internal suspend fun loadAudioShowCard(
        teaser: FeedItemTeaser,
        sponsorCode: String?,
    ): AudioShowCardUiModel? {
        // A missing or unknown competition code leaves the competition null. The tag then becomes
        // "" and no card is built.
        val relevancyCompetition =
            teaser.relevancyCompetitionCode
                ?.let { competitionGetterHelper.findCompetitionByCode(it) }
        val competitionId = relevancyCompetition?.competitionId
        val competitionTag =
            competitionId
                ?.let {
                    rsRepository.getContentByType2(CoreContent.Type.RADIO, it)?.audioShowLiveArticleTag
                }
                .orEmpty()
        if (competitionTag.isNotEmpty()) {
            val eidosModel =
                eidosRepository.get().loadArticleByTag(EidosUrlParamBuilder(competitionTag, LanguageHelper.getCurrentLanguageString()).getParamKey())
                    ?: return null
            val contentData = eidosModel.data
            // The sponsor is the article's sponsor attribute, else the code of its first listed
            // sponsor, else "".
            val sponsor = contentData.attributes.sponsor
                ?: contentData.attributes.sponsors?.firstOrNull()?.sponsorCode ?: ""
            // The stream URL is the href of the first LINK inside the first EXTRA content item; a
            // missing step anywhere gives "".
            val extraItem = contentData.document
                ?.content
                ?.firstOrNull { it.type == ContentItem.Type.EXTRA } as? ExtraContentItem
            val linkItem = extraItem?.data
                ?.firstOrNull { it.type == ContentItem.Type.LINK } as? LinkContentItem
            val url = linkItem?.attributes?.href.orEmpty()
            // The cover photo comes from the document in the article's content.json file, not from
            // data.document.
            val contentDocument = contentData.files.contentDotJson?.data?.document
            val photo = contentDocument?.photos?.firstOrNull()
            // The wide photo URL is used first, then the square one of the same photo. If
            // there is no photo, the URL is "".
            val imageUrl = photo?.wideImageUrl ?: photo?.squareImageUrl ?: ""
            // The show starts stopped at half volume, and it counts as live only when the
            // publication status is LIVE.
            val audioShowData = AudioShowData(
                id = contentData.id,
                type = AudioStreamingType.AUDIO_SHOW,
                rawType = null,
                title = contentData.title,
                subtitle = contentData.subtitle.orEmpty(),
                streamUrl = url,
                coverUrl = imageUrl,
                sponsorLogoUrl = sponsor,
                state = AudioStreamingState.STOPPED,
                volumeValue = .5f,
                isLive = contentData.pubInfo?.status == PubInfo.Status.LIVE,
                competitionId = (relevancyCompetition ?: competitionSwitcher.getCompetition()).competitionId,
                articleTag = contentData.tags.firstOrNull(),
            )
            val competition = relevancyCompetition ?: competitionSwitcher.getCompetition()
            // The sponsor lookup uses the sponsor string as content id and sponsorCode as fixture
            // id. Only its link URL reaches the card.
            val sponsorConfig =
                sponsorService.get()
                    .getSponsorForContent(
                        competition = competition,
                        contentId = sponsor,
                        fixtureId = sponsorCode
                    )
            return AudioShowCardUiModel(competition, sponsorConfig?.linkUrl, audioShowData)
        } else {
            return null
        }
    }

    /**
     * Builds a draw card from the teaser's draw details, themed by competition, draw and active
     * phase.
     */
    internal suspend fun loadDrawCard(
        currentCompetition: Competition,
        all: FeedItemTeaser,
        statsCompetitionShortLabel: String?,
        activeCompetitionPhase: ThemeCompetitionPhase?,
    ): DrawCardUiModel? {
        // A teaser that is not a DrawTeaser, or has no draw id, yields no card.
        val teaser = all.teaser as? DrawTeaser ?: return null
        val drawId = teaser.drawId ?: return null

        // Details are requested for this single id and matched by id again; no match means no
        // card.
        val draw =
            drawRepository.get().getDetails(listOf(drawId)).firstOrNull { it.drawId == drawId } ?: return null
        // Rounds without details are skipped, and a draw without rounds passes an empty mode list
        // to the check below.
        val roundsModes = draw.rounds?.mapNotNull { it.details }?.map { it.mode } ?: emptyList()

        // The card is dropped when hasMatchingDrawRoundMode rejects this competition with these
        // round modes.
        if (!hasMatchingDrawRoundMode(rsRepository, currentCompetition.competitionId, roundsModes)) return null

        // The theme phase is resolved per draw. It is then used for both the background resources
        // and the label.
        val theme = drawThemeProvider.get().resolveThemePhase(
            competitionId = currentCompetition.competitionId,
            drawId = drawId,
            phaseName = activeCompetitionPhase?.name
        )
        // The stage is left null and the resources are cast to CoreUiResources, which throws
        // ClassCastException for any other type.
        val competitionResId =
            (drawThemeProvider.get().uiResourcesProvider.getCompetitionResources(
                competitionId = currentCompetition.competitionId,
                stageId = null,
                phase = theme
            ) as CoreUiResources).competitionLogoId()
        // The label is built for the home screen with no explicit language.
        val label = drawThemeProvider.get().buildCompetitionLabel(
            competitionId = currentCompetition.competitionId,
            drawId = drawId,
            language = null,
            phaseName = activeCompetitionPhase?.name,
            isHome = true,
        )

        return DrawCardUiModel(
            relevancyCompetition = currentCompetition,
            drawId = draw.drawId,
            drawCardData = DrawCardMapper.toDrawCardData(draw),
            backgroundResId = competitionResId,
            competitionLabelUiModel = label,
        )
    }

    /**
     * Builds a poll game card from the competition's current active poll of one subtype. It maps
     * the poll's type to a game id and returns null when there is no poll, no nominee or no game
     * id.
     */
    internal suspend fun loadPollGameCard(
        type: Poll.Type,
        competition: Competition,
        competitionShortLabel: String?,
        competitionLabel: CompetitionLabelUiModel,
        context: Context,
    ): PollgamesCardUiModel? {
        val apiService = pollGamesApiService.get()
        // Only polls of the requested subtype are asked for.
        val poll =
            apiService.getCurrentActivePoll(
                competitionId = competition.competitionId,
                subtypes = listOf(type)
            )
        val competitionGender = competition.gender.first()
        // No card when there is no active poll of this type, or when the active poll holds no
        // nominees.
        if (poll == null || poll.nominees.isEmpty()) return null

        val pollCardModel: PollCardModel =
            poll.toPollCardModel(
                gender = competitionGender,
                context = context,
                competitionLogoLabelModel = competitionLabel,
            )
        // Only POTW and GOT polls map to a game id; any other type gives null.
        val gameId: String? =
            when (pollCardModel.poll.type) {
                PollInfo.Type.POTW -> PotwGameIds.forCompetition(competition.competitionId)
                PollInfo.Type.GOT -> GotwGameIds.forCompetition(competition.competitionId)
                else -> null
            }
        // A null game id, from an unmapped type or from forCompetition, drops the card even though
        // a poll exists.
        return gameId?.let {
            PollgamesCardUiModel(
                relevancyCompetition = competition,
                gameId = gameId,
                phase = competitionShortLabel,
                pollCard = pollCardModel
            )
        }
    }

    /**
     * Builds a promo card from the article behind the teaser, with its first link as target and a
     * sponsor looked up from the article's sponsor id.
     */
    internal suspend fun loadPromoCard(
        all: FeedItemTeaser,
        label: CompetitionLabelUiModel,
        competition: Competition,
        sponsorCode: String?,
    ): PromoCardUiModel? {
        val teaser = all.teaser ?: return null
        val articleId = teaser.id ?: return null
        val articleModel: ArticleDetailModel = eidosRepository.get().loadArticleById(articleId) ?: return null
        // The link is searched among the document's top-level content items, not inside an EXTRA
        // item as for audio shows and video streams.
        val linkItem = articleModel.data.document?.content?.firstOrNull { contentItem ->
            contentItem.type == ContentItem.Type.LINK
        } as? LinkContentItem
        val promoUrl: String? = linkItem?.attributes?.href
        // An article without a sponsor id is looked up with "".
        val sponsorConfig =
            sponsorService.get()
                .getSponsorForContent(
                    competition = competition,
                    contentId = articleModel.data.sponsorId.orEmpty(),
                    fixtureId = sponsorCode
                )
        return PromoCardUiModel(
            relevancyCompetition = competition,
            promoId = articleId,
            title = articleModel.data.title,
            subtitle = articleModel.data.subtitle,
            imageUrl = articleModel.getImageUrl(environmentConfig = environment.get()),
            link = promoUrl,
            sponsorLogoUrl = sponsorConfig?.logoUrl,
            sponsorId = articleModel.data.sponsorId,
            competitionLabel = label,
        )
    }

    /**
     * Builds a sponsored video card. It needs access rights for the video and uses their HLS
     * stream URL in the video asset.
     */
    internal suspend fun loadSponsoredVideoCard(
        all: FeedItemTeaser,
        label: CompetitionLabelUiModel,
        competition: Competition,
        sponsorCode: String?,
    ): SponsoredVideoCardUiModel? {
        // The cast is unchecked: a teaser that is not a ContentTeaser throws ClassCastException.
        val contentTeaser = all.teaser as ContentTeaser
        val sponsorConfig =
            sponsorService.get()
                .getSponsorForContent(
                    competition = competition,
                    contentId = contentTeaser.sponsorId.orEmpty(),
                    fixtureId = sponsorCode,
                )

        // Only the first access-rights entry is used. With none, the card is dropped even though
        // the sponsor lookup has already run.
        val aldImpressionData =
            masRepository.get().loadAccessRights(contentTeaser.id)?.firstOrNull()
                ?: return null

        val videoAsset = contentTeaser.toVideoAsset(videoStreamUrl = aldImpressionData.hlsStreamUrl)

        // The headline prefers the secondary title, then the title, then the fallback title.
        val headline =
            contentTeaser.secondaryTitle
                ?: contentTeaser.title
                ?: contentTeaser.fallbackTitle

        return SponsoredVideoCardUiModel(
            relevancyCompetition = competition,
            id = contentTeaser.id,
            title = headline.orEmpty().htmlToTrimmedText(),
            competitionLabel = label,
            sponsorName = sponsorConfig?.name,
            videoUrl = contentTeaser.videoUrl,
            sponsorLogoUrl = sponsorConfig?.logoUrl,
            videoAsset = videoAsset,
            restrictedMessage = application.getString(R.string.home_feed_sponsored_video_watch),
            section = contentTeaser.section,
            subType = contentTeaser.subType,
        )
    }

    /**
     * Turns the article found by a ticketing header tag into an ordinary article card. The article
     * is first copied into a ContentTeaser, so createArticleCard can build it with the ticketing
     * flag set.
     */
    internal suspend fun loadTicketPromotionCard(
        headerArticleTag: String,
        competitionLabel: CompetitionLabelUiModel,
        competition: Competition,
        sponsorCode: String?,
    ): HFArticleCardUiModel? {
        val lang = LanguageHelper.getCurrentLanguageString()
        val paramKey = EidosUrlParamBuilder(headerArticleTag, lang).getParamKey()
        val eidosModel = eidosRepository.get().loadArticleByTag(paramKey) ?: return null

        // ContentTeaser construido desde el artículo para reutilizar createArticleCard
        val contentTeaser = ContentTeaser().apply {
            id = eidosModel.data.id
            fallbackTitle = eidosModel.data.subtitle
            title = eidosModel.data.title
            val photos = eidosModel.data.document?.photos
            if (!photos.isNullOrEmpty()) {
                // Only the first photo's wide URL is used; with no photos, imageUrl keeps the
                // ContentTeaser default.
                imageUrl = photos[0].wideImageUrl
            }
            publicationDate = eidosModel.data.publicationDate
            subType = eidosModel.data.subType
            section = eidosModel.data.section
            sponsorId = eidosModel.data.sponsorId
        }

        // The sponsor id copied from the article is used here, or "" when the article has none.
        val sponsorConfig = sponsorService.get()
            .getSponsorForContent(
                competition = competition,
                contentId = contentTeaser.sponsorId.orEmpty(),
                fixtureId = sponsorCode,
            )

        return createArticleCard(
            contentTeaser = contentTeaser,
            competition = competition,
            adSponsor = sponsorConfig,
            competitionLabelUiModel = competitionLabel,
            isTicketingArticle = true,
        )
    }

    /**
     * Builds the ticketing card from the article whose tag is set in the competition's TICKETING
     * settings.
     */
    internal suspend fun loadTicketingCard(
        label: CompetitionLabelUiModel,
        currentCompetition: Competition,
    ): TicketingCardUiModel? {
        // A missing TICKETING setting or header tag gives "", which is still sent to the tag
        // lookup.
        val headerArticleTag =
            rsRepository.getCompetitionSettings(currentCompetition)
                .getContentByType(CoreContent.Type.TICKETING)
                ?.headerArticleTag
                .orEmpty()
        val lang = LanguageHelper.getCurrentLanguageString()
        val paramKey = EidosUrlParamBuilder(headerArticleTag, lang).getParamKey()
        val eidosModel = eidosRepository.get().loadArticleByTag(paramKey) ?: return null
        return TicketingCardUiModel(
            relevancyCompetition = currentCompetition,
            title = eidosModel.data.title,
            backgroundImageUrl = eidosModel.getImageUrl(environmentConfig = environment.get()),
            competitionLabel = label,
        )
    }

    /**
     * Builds a top performers card for teams or players. It uses the teaser's phase and the
     * current season, and it returns null when the stats hold no cards.
     */
    internal suspend fun loadTopPerformersCard(
        type: Stats.Type,
        all: FeedItemTeaser,
        label: CompetitionLabelUiModel,
        currentCompetition: Competition,
    ): TopPerformersCardUiModel? {
        val teaser = all.teaser as? TopPerformersCardTeaser
        // A teaser that is not a TopPerformersCardTeaser, or has no phase, falls back to the
        // tournament phase.
        val competitionPhaseType = teaser?.phase ?: CompetitionPhaseModel.TOURNAMENT
        // The type picks the teams or the players stats call; both ask for the "current" season.
        val serviceRequest =
            when (type) {
                Stats.Type.TEAMS -> {
                    topPerformersCardService.loadTeamsStats(
                        competitionId = currentCompetition.competitionId,
                        competitionPhase = competitionPhaseType,
                        season = "current"
                    )
                }

                Stats.Type.PLAYERS -> {
                    topPerformersCardService.loadPlayersStats(
                        competitionId = currentCompetition.competitionId,
                        competitionPhase = competitionPhaseType,
                        season = "current"
                    )
                }
            }
        // Empty stats carousel data means no card.
        if (serviceRequest.cards.isNotEmpty()) {
            val model =
                TopPerformersCardModel(
                    competitionId = currentCompetition.competitionId,
                    phase = competitionPhaseType,
                    statsCarouselItemData = serviceRequest
                )
            return TopPerformersCardUiModel(
                relevancyCompetition = currentCompetition,
                competitionId = currentCompetition.competitionId,
                cardModel = model,
                competitionLabel = label,
            )
        } else {
            return null
        }
    }

    /**
     * Always returns a top scorer card, never null. Without the tagged article, the card has no
     * image and no sponsor.
     */
    internal suspend fun loadTopScorerCard(
        currentCompetition: Competition,
        all: CompetitionTheme,
        label: CompetitionLabelUiModel,
        context: Context,
    ): TopScorerCardUiModel {
        // The article tag comes from the competition's TOPSCORER settings; a missing entry gives
        // "".
        val articleTag =
            rsRepository.getCompetitionSettings(currentCompetition)
                .getContentByType(CoreContent.Type.TOPSCORER)
                ?.articleTag
                .orEmpty()
        val paramKey = EidosUrlParamBuilder(articleTag, LanguageHelper.getCurrentLanguageString()).getParamKey()
        // A null article does not stop the method; it only picks the bare card below.
        val eidosModel = eidosRepository.get().loadArticleByTag(paramKey)
        // The title is localized for the competition, not only for the app language.
        val title =
            contextStringsHelper.getLocalizedString(
                context,
                currentCompetition.competitionId,
                R.string.top_scorer_card_title
            )
        // The logo comes from the resources of the given theme.
        val competitionLogo = all.resources.getTopScorerCardLogo()
        return if (eidosModel != null) {
            // The first sponsor tagged TOPSCORER for this competition and the theme's phase name
            // is used; none leaves both sponsor fields null.
            val sponsorConfig =
                sponsorService.get()
                    .getSponsorsByTag(
                        tag = Sponsor.Tag.TOPSCORER,
                        competition = currentCompetition,
                        stage = all.phase?.name
                    )
                    .firstOrNull()
            val sponsorDataModel =
                sponsorConfig?.let {
                    SRPSponsorConfigDataModelImpl(
                        sponsorLogo = it.logoUrl,
                        sponsorUrl = it.linkUrl,
                    )
                }
            TopScorerCardUiModel(
                relevancyCompetition = currentCompetition,
                title = title,
                imageUrl = eidosModel.getImageUrl(environment.get()) ?: "",
                tournamentLogo = competitionLogo,
                sponsorLogoUrl = sponsorDataModel?.sponsorLogo,
                sponsorUrl = sponsorDataModel?.sponsorUrl,
                competitionLabel = label,
            )
        } else {
            TopScorerCardUiModel(
                relevancyCompetition = currentCompetition,
                title = title,
                imageUrl = null,
                tournamentLogo = competitionLogo,
                sponsorLogoUrl = null,
                sponsorUrl = null,
                competitionLabel = label,
            )
        }
    }

    /**
     * Builds a video card from a content teaser. It needs access rights for the stream URL and
     * marks the card locked when videosOpener will not open the video.
     */
    internal suspend fun loadVideoCard(
        all: FeedItemTeaser,
        label: CompetitionLabelUiModel,
        currentCompetition: Competition,
        sponsorCode: String?,
    ): HFVideoCardUiModel? {
        // The cast is unchecked: a teaser that is not a ContentTeaser throws ClassCastException.
        val teaser = all.teaser as ContentTeaser
        val sponsorConfig =
            sponsorService.get()
                .getSponsorForContent(
                    competition = currentCompetition,
                    contentId = teaser.sponsorId.orEmpty(),
                    fixtureId = sponsorCode,
                )
        // With no access-rights entry the card is dropped; otherwise the first entry's HLS URL
        // feeds the video asset.
        val aldImpressionData =
            masRepository.get().loadAccessRights(teaser.id)?.firstOrNull()
                ?: return null

        val videoAsset =
            teaser.toVideoAsset(videoStreamUrl = aldImpressionData.hlsStreamUrl)

        // The card is marked locked when videosOpener refuses to open the video of this type and
        // publication date.
        val isVideoLocked = !videosOpener.canOpenVideo(
            videoType = teaser.subType,
            videoDate = teaser.publicationDate,
        )
        val videoCardUiModel =
            teaser
                .toVideoCardUiModel(
                    videoAsset = videoAsset,
                    sponsorConfig = sponsorConfig?.let {
                        // The sponsor logo, link and name are copied into the card's sponsor
                        // model; no sponsor gives null.
                        SRPSponsorConfigDataModelImpl(sponsorLogo = it.logoUrl, sponsorUrl = it.linkUrl, sponsorName = it.name)
                    },
                    competitionLabel = label,
                    isLocked = isVideoLocked,
                )
        return HFVideoCardUiModel(
            relevancyCompetition = currentCompetition,
            videoCardUiModel = videoCardUiModel
        )
    }

    /**
     * Builds a video stream card from the article behind the teaser, with its stream URL and a
     * live flag.
     */
    internal suspend fun loadVideoStreamCard(
        all: FeedItemTeaser,
        label: CompetitionLabelUiModel,
        currentCompetition: Competition,
        sponsorCode: String?,
    ): VideoStreamCardUiModel? {
        // A teaser or id that is null, or an article that is not found, means no card.
        val articleId = all.teaser?.id ?: return null
        val articleModel: ArticleDetailModel = eidosRepository.get().loadArticleById(articleId) ?: return null
        val sponsorConfig =
            sponsorService.get()
                .getSponsorForContent(
                    competition = currentCompetition,
                    contentId = articleModel.data.sponsorId.orEmpty(),
                    fixtureId = sponsorCode,
                )
        // The stream URL is the href of the first LINK inside the first EXTRA content item; any
        // missing step gives "".
        val extraItem =
            articleModel.data.document
                ?.content
                ?.firstOrNull { it.type == ContentItem.Type.EXTRA } as? ExtraContentItem
        val linkItem =
            extraItem
                ?.data
                ?.firstOrNull { it.type == ContentItem.Type.LINK } as? LinkContentItem
        val videoUrl: String =
            linkItem
                ?.attributes
                ?.href
                ?: ""
        return VideoStreamCardUiModel(
            relevancyCompetition = currentCompetition,
            id = articleModel.data.id,
            title = ComposeStringBuilder(articleModel.data.title),
            streamUrl = videoUrl,
            backgroundImageUrl = articleModel.getImageUrl(environmentConfig = environment.get()) ?: "",
            sponsorLogoUrl = sponsorConfig?.logoUrl,
            isLiveCardComponent = articleModel.data.pubInfo?.status == PubInfo.Status.LIVE,
            competitionLabelUiModel = label,
        )
    }
}
