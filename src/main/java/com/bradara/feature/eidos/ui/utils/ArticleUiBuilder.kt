/*
 * Turns a legacy Article model into the ordered list of UI items that an article detail screen
 * renders, along with the header, the anchor list and the player-comparison data that go with it.
 * buildArticleItems puts a media header first, then one UI item per content block from
 * buildArticleItem, then an optional related match. It then inserts an ad near the top unless the
 * config or the article turns ads off. buildArticleItem switches on each block's type and recurses
 * for accordion and top-tip children, which always get no comparison data. Player comparison
 * blocks render only when transformPlayerStatistics has already produced a statistics map keyed by
 * the hash of each block's seasons list, and that map is passed back into the builders, while
 * remote settings supply sponsors, ad units and top-tip styling.
 */
package com.bradara.feature.eidos.ui.utils

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.api.matchstats.model.StatisticTranslations
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.filterNonNullValues
import com.bradara.feature.core.utils.toSpannedHtml
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.eidos.ui.IEidosConfiguration
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.AdItem
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import com.bradara.feature.eidos.ui.data.ArticleData
import com.bradara.feature.eidos.ui.data.ArticleDetailConfig
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.ComparedPlayer
import com.bradara.feature.eidos.ui.data.ComparedPlayersStatisticsMap
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.InfographicItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PhotoGalleryContent
import com.bradara.feature.eidos.ui.data.PhotoMediaContent
import com.bradara.feature.eidos.ui.data.PhotoPreviewItem
import com.bradara.feature.eidos.ui.data.PlayerComparisonItem
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel
import com.bradara.feature.eidos.ui.data.PollItem
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.eidos.ui.data.TableItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.eidos.ui.data.VideoMediaContent
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.legacy.AccordionArticleItem
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.ArticleItem
import com.bradara.features.eidos.api.models.legacy.ButtonArticleItem
import com.bradara.features.eidos.api.models.legacy.GalleryArticleItem
import com.bradara.features.eidos.api.models.legacy.InfographicArticleItem
import com.bradara.features.eidos.api.models.legacy.ParagraphArticleItem
import com.bradara.features.eidos.api.models.legacy.PhotoArticleItem
import com.bradara.features.eidos.api.models.legacy.PlayerComparisonArticleItem
import com.bradara.features.eidos.api.models.legacy.PollArticleItem
import com.bradara.features.eidos.api.models.legacy.TableArticleItem
import com.bradara.features.eidos.api.models.legacy.TopTipArticleItem
import com.bradara.features.eidos.api.models.legacy.ArticleItem.Type
import com.bradara.features.eidos.api.models.legacy.VideoArticleItem
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery
import com.bradara.features.eidos.api.repository.PlayerToWatchRepository
import com.bradara.feature.stats.common.models.Type as StatisticType
import com.bradara.uel.R
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Holds no state. Every function takes its repositories, theme and configuration as arguments and
 * returns new values. Calls can come in any order, except that comparison data must exist before
 * the items that show it are built.
 */
object ArticleUiBuilder {

    /**
     * Método principal: convierte Article en lista de items UI
     */
    fun buildArticleItems(
        application: Application,
        article: Article,
        relatedMatchItem: RelatedMatchItem?,
        gallery: PhotoGallery?,
        playersStatisticsComparisonMap: Map<Int, ComparedPlayersStatisticsMap>,
        config: ArticleDetailConfig,
        eidosConfiguration: IEidosConfiguration,
        compeId: String,
        resolveCompetition: (String?) -> Competition,
        theme: Theme,
        competitionSwitcher: CompetitionSwitcher,
        rsRepository: RSRepository,
        uiResources: CoreUiResources,
        currentPhase: String,
    ): ArrayList<Any> {
        // Plain Any list mixing the HeaderMediaContentItem, the per-block results, the
        // RelatedMatchItem and the AdItem. The header is always at index 0, and the ad insertion
        // below relies on that. Blocks whose type has no branch, or that build to null, are
        // skipped, so this list can be shorter than article.items.
        val items = arrayListOf<Any>()

        // 1. Main media header
        val mainMedia = article.mainMedia
        // A null main media, or a type outside the three handled ones, gives null content, yet the
        // header item is still added.
        val headerMedia = when (mainMedia?.type) {
            Article.MainMediaType.PHOTO -> {
                // The url is required; without it there is no photo content.
                val url = mainMedia?.imgUrl
                val imageId = mainMedia?.id
                if (url != null) {
                    PhotoMediaContent(url, imageId)
                } else null
            }
            Article.MainMediaType.VIDEO -> {
                // A video without an image url gives no content. The play icon shows when
                // isEnabledAt allows the video; otherwise the locked icon shows.
                mainMedia?.let { media ->
                    media.imgUrl?.let { imageUrl ->
                        val accessible = eidosConfiguration.isEnabledAt(
                            media.subType,
                            media.date,
                        )
                        // The sponsor here comes from the article's partners, not from the remote
                        // settings lookup that block videos use.
                        VideoMediaContent(
                            imageUrl = imageUrl,
                            caption = media.caption,
                            videoIndicatorResId = if (accessible) {
                                R.drawable.ic_play
                            } else {
                                R.drawable.ic_locked
                            },
                            contentSubType = media.subType,
                            publicationDate = media.date,
                            sponsor = article.partners,
                            resourceId = media.videoId,
                        )
                    }
                }
            }
            Article.MainMediaType.PHOTO_GALLERY -> {
                // Convertir Photo a GalleryPhotoItem
                val photos = mutableListOf<GalleryPhotoItem>()

                // With no gallery the list stays empty and an empty PhotoGalleryContent is still
                // returned. When buildValidList gives null, no photos are added. Each photo keeps
                // its urn as its id and has no text.
                gallery?.let { g ->
                    Validator.buildValidList(g.photos)?.forEach { photo ->
                        photos.add(
                            GalleryPhotoItem(
                                photoId = photo.urn,
                                url = photo.imageUrl,
                                text = null
                            )
                        )
                    }
                }

                PhotoGalleryContent(photos)
            }
            else -> null
        }

        // competitionId falls back to the switcher's current competition when the article has
        // none, the same rule buildHeaderItem uses.
        items.add(
            HeaderMediaContentItem(
                mediaContent = headerMedia,
                competitionId = article.competitionId ?: competitionSwitcher.getCompetition().competitionId,
            ),
        )

        // 2. Content items (bloques del contenido)
        article.items.forEach { item ->
            buildArticleItem(
                application = application,
                item = item,
                compeId = compeId,
                article = article,
                playersStatisticsComparisonMap,
                eidosConfiguration = eidosConfiguration,
                theme = theme,
                rsRepository = rsRepository,
                uiResources = uiResources,
                currentPhase = currentPhase,
            )?.let { items.add(it) }
        }

        // 3. Related match (opcional)
        relatedMatchItem?.let { items.add(it) }

        // 4. Ad banner
        if (!config.hideAdBanner) {
            // resolveCompetition receives the article's competitionId, which may be null, and the
            // callback decides what null maps to. The returned competition drives every settings
            // lookup below.
            val competition = resolveCompetition(article.competitionId)
            val competitionId = competition.competitionId

            // Despite its name, this holds a sponsor key: the first sponsor of the first article
            // banner config, or empty when any step of the chain is missing. It is the key into
            // the sponsors map for the next two values and is also passed on as the model's
            // sponsor.
            val advertisementsAdUnitId =
                rsRepository.getCompetitionSettings(competition).advertisement
                    ?.bannerConfig?.articleConfig?.firstOrNull()?.banner?.sponsors?.firstOrNull()
                    ?: ""
            // Empty when the sponsor key has no entry in the sponsors map or its banner has no
            // adUnitId.
            val currentAdUnitId =
                rsRepository.getCompetitionSettings(competition).advertisement
                    ?.sponsors?.get(advertisementsAdUnitId)?.banner?.adUnitId ?: ""
            // Same lookup as above, reading the targeting position instead, and empty when absent.
            val firstBannerTargetingPos = rsRepository.getCompetitionSettings(competition).advertisement
                ?.sponsors?.get(advertisementsAdUnitId)
                ?.banner?.firstBannerTargetingPos ?: ""

            // Fills a phase-specific template from getAdUnitId: {language} is replaced by the
            // banner language and {adUnitId} by the sponsor's unit id. For example, the template
            // a/{language}/{adUnitId} with language en and unit u1 becomes a/en/u1. When
            // getAdUnitId gives null, the result is empty.
            val finalAdUnitId =
                rsRepository.getAdUnitId(competitionId, currentPhase)
                    ?.replace("{language}", LanguageHelper.getBannerLanguage())
                    ?.replace(
                        "{adUnitId}",
                        currentAdUnitId,
                    ) ?: ""

            // Banner context for the article detail screen of this competition, handed to the
            // model unchanged.
            val context = rsRepository.getBannerContext(
                CoreContent.Type.ARTICLE_DETAIL,
                competitionId,
            )

            // A model supplied by the config wins, and then the values computed above go unused.
            // Otherwise a standard BANNER model is built from them, with trackingName always null.
            val adViewModel = config.adBannerModel ?: AdBannerModel(
                adSize = AppAdSize.BANNER,
                adUnitId = finalAdUnitId,
                firstBannerTargetingPos = firstBannerTargetingPos,
                competitionCode = competition.competitionCode,
                sponsor = advertisementsAdUnitId,
                trackingName = null,
                context = context,
            )

            // Debug log of whichever model was chosen, including its unit id.
            Timber.d("ARTICLE_DETAIL ADView $adViewModel")
            // Shows the ad when isAdFree is false or null; only an explicit true hides it.
            if (article.isAdFree?.not() != false) {
                // Index 0 is the header, so with more than two items the ad becomes the third
                // entry: header, first block, ad, second block. With one or two items it goes
                // right after the header, so header plus one paragraph becomes header, ad,
                // paragraph. The count includes the related match, which can therefore end up
                // after the ad.
                if (items.size > 2) {
                    items.add(2, AdItem(adViewModel, compeId)) // pos 3
                } else {
                    items.add(1, AdItem(adViewModel, compeId)) // pos 2 al menos
                }
            }
        }

        return items
    }

    /**
     * Builds the title block. The HTML title and tag line are rendered with the theme's URL style
     * and then flattened to plain strings. A missing date or tag line becomes an empty string, and
     * the competition id falls back to the switcher like the media header.
     */
    fun buildHeaderItem(
        context: Context,
        article: Article,
        competitionSwitcher: CompetitionSwitcher,
        theme: Theme,
    ): HeaderItem {
        val urlStyle = theme.typography.urlStyle

        // The comma in the date pattern is quoted, so it is printed literally between the year and
        // the time.
        return HeaderItem(
            content = article.title.toSpannedHtml(context, urlStyle).toString(),
            date = article.date?.let { date ->
                DateTimeHelper.formatArticleTime(
                    context,
                    date,
                    "d MMM yyyy',' HH:mm",
                )
            }.orEmpty(),
            summary = article.tagLine?.let { it.toSpannedHtml(context, theme.typography.urlStyle).toString() }
                .orEmpty(),
            webReference = article.articleUrl,
            competitionId = (
                article.competitionId
                    ?: competitionSwitcher.getCompetition().competitionId
            ),
        )
    }

    /**
     * Collects paragraphs flagged as anchors from an already built item list. The indices point
     * into itemList itself, so it must be the same list whose positions the anchors will be used
     * with, including any inserted ad.
     */
    fun buildArticleAnchors(
        itemList: ArrayList<Any>,
        application: Application,
        theme: Theme,
    ): List<ArticleAnchor> {
        // Non-paragraph items and paragraphs with isAnchor false are dropped, and the remaining
        // paragraphs keep their order.
        val listWithPosition = itemList.filterIsInstance<ParagraphItem>().filter { it.isAnchor }

        // anchoredItemIndex is the first index in itemList equal to item, so two equal paragraphs
        // report the same index. content keeps the raw content, while title is the rendered text.
        // Only the first anchor in list order is active.
        return listWithPosition.mapIndexed { index, item ->
            ArticleAnchor(
                anchoredItemIndex = itemList.indexOf(item),
                title = item.content.toSpannedHtml(application, theme.typography.urlStyle).toString(),
                content = item.content,
                isActive = index == 0,
            )
        }.toList()
    }

    /**
     * Builds comparison data for each player comparison block and stores it in
     * comparedStatisticsMap. Each block is keyed by the hashCode of its seasons list, the same key
     * buildArticleItem looks up, so the seasons must hash the same in both places. A block is kept
     * only when every season yields a compared player.
     */
    fun transformPlayerStatistics(
        currentArticleData: ArticleData,
        playerToWatchRepository: PlayerToWatchRepository,
    ): ArticleData {
        // Only top-level blocks are scanned, so comparison blocks nested inside accordions or top
        // tips are never collected.
        val list = currentArticleData.article.items.filterIsInstance<PlayerComparisonArticleItem>()
        val comparedPlayersMap =
            list.mapNotNull { playerComparisonItem ->
                playerComparisonItem.seasons.let { seasons ->
                    val seasonsMap = seasons.associateBy { season -> season.playerId }
                    // associateBy keeps the last season per playerId, so two seasons for one
                    // player leave one entry. runBlocking makes the calling thread wait until all
                    // players and their statistics have been fetched.
                    val comparedPlayers =
                        runBlocking {
                            val uclPlayers = playerToWatchRepository.getPlayers(seasons)
                            // True only when all fetched players share one fieldPosition. An empty
                            // result gives false. All-null positions give true, but those players
                            // still take the generic list because of the null check below.
                            val isSamePosition =
                                uclPlayers.map { it.player.fieldPosition }.toSet().size == 1
                            uclPlayers.mapNotNull { uclPlayer ->
                                val season = seasonsMap[uclPlayer.player.id]
                                season?.let {
                                    val uclPlayerPosition = uclPlayer.player.fieldPosition
                                    // matches_appearance is always requested first, so it sorts
                                    // first in every player's statistics.
                                    val statisticsSet =
                                        mutableListOf(
                                            StatisticType.matches_appearance,
                                        )

                                    // Example: two midfielders get matches_appearance plus five
                                    // statistics, six in all. Two defenders get eight, two
                                    // goalkeepers or two forwards get seven, and a defender
                                    // against a forward gets the generic list, six in all.
                                    if (isSamePosition && uclPlayerPosition != null) {
                                        when (uclPlayerPosition) {
                                            // Defenders get the longest list, adding tackles and
                                            // recovered_ball to the shared statistics.
                                            PlayerFieldPosition.DEFENDER -> {
                                                statisticsSet.addAll(
                                                    listOf(
                                                        StatisticType.goals,
                                                        StatisticType.tackles,
                                                        StatisticType.recovered_ball,
                                                        StatisticType.top_speed,
                                                        StatisticType.distance_covered,
                                                        StatisticType.assists,
                                                        StatisticType.passes_accuracy,
                                                    ),
                                                )
                                            }

                                            PlayerFieldPosition.MIDFIELDER -> {
                                                statisticsSet.addAll(
                                                    listOf(
                                                        StatisticType.goals,
                                                        StatisticType.passes_accuracy,
                                                        StatisticType.assists,
                                                        StatisticType.top_speed,
                                                        StatisticType.distance_covered,
                                                    ),
                                                )
                                            }

                                            // Goalkeepers get saves and clean_sheet instead of
                                            // goals.
                                            PlayerFieldPosition.GOALKEEPER -> {
                                                statisticsSet.addAll(
                                                    listOf(
                                                        StatisticType.saves,
                                                        StatisticType.clean_sheet,
                                                        StatisticType.top_speed,
                                                        StatisticType.distance_covered,
                                                        StatisticType.passes_accuracy,
                                                        StatisticType.assists,
                                                    ),
                                                )
                                            }

                                            // Forwards add attempts to the shared statistics.
                                            PlayerFieldPosition.FORWARD -> {
                                                statisticsSet.addAll(
                                                    listOf(
                                                        StatisticType.goals,
                                                        StatisticType.attempts,
                                                        StatisticType.assists,
                                                        StatisticType.top_speed,
                                                        StatisticType.distance_covered,
                                                        StatisticType.passes_accuracy,
                                                    ),
                                                )
                                            }
                                        }
                                    } else {
                                        // Mixed positions, or no known position, fall back to the
                                        // five statistics that every position list also contains.
                                        statisticsSet.addAll(
                                            listOf(
                                                StatisticType.goals,
                                                StatisticType.top_speed,
                                                StatisticType.distance_covered,
                                                StatisticType.assists,
                                                StatisticType.passes_accuracy,
                                            ),
                                        )
                                    }

                                    // The names are matched against each returned statistic's
                                    // type. toSet keeps first-seen order and would drop a repeated
                                    // type.
                                    val distinctStatisticsSet = statisticsSet.map { it.name }.toSet()
                                    // Fetched once per player, with that player's own team, season
                                    // and competition, in the current app language.
                                    val comparisonModel =
                                        playerToWatchRepository.getPlayerStats(
                                            competitionId = season.competitionId,
                                            teamIds = setOf(uclPlayer.team.id),
                                            seasonName = season.season,
                                            playerId = uclPlayer.player.id,
                                            language = LanguageHelper.getCurrentLanguageString(),
                                        )

                                    // Keeps the statistics in the order they were requested
                                    val statisticIndex =
                                        HashMap<String, Int>().apply {
                                            // Each requested name maps to its position; for
                                            // example, goals maps to 1 after matches_appearance at
                                            // 0.
                                            distinctStatisticsSet.forEachIndexed { index, id ->
                                                put(id, index)
                                            }
                                        }

                                    // Only the first returned model is used. Statistics are sorted
                                    // by requested position. A type missing from the map has a
                                    // null index, and sortedBy places nulls before numbers, so
                                    // unrequested types come first. An empty result drops the
                                    // player.
                                    comparisonModel
                                        .map { comparisonItem ->
                                            comparisonItem.copy(
                                                statistics =
                                                    comparisonItem.statistics.sortedBy { statistic ->
                                                        statisticIndex[statistic.type]
                                                    },
                                            )
                                        }.firstOrNull()
                                        ?.let { comparisonModel ->
                                            ComparedPlayer(
                                                teamPlayer = uclPlayer,
                                                competitionId = season.competitionId,
                                                season = season.season,
                                                playerStats = comparisonModel,
                                            )
                                        }
                                }
                            }
                        }

                    // Drops the whole block when any season failed to produce a player, so a
                    // comparison is never partial. Example: three seasons with one player lacking
                    // statistics give two players, and the block is left out.
                    if (comparedPlayers.size == seasons.size) {
                        Pair(playerComparisonItem.seasons.hashCode(), comparedPlayers)
                    } else {
                        null
                    }
                }
            }.toMap()

        // When no block survived, the original data is returned untouched, keeping any earlier
        // comparedStatisticsMap.
        return if (comparedPlayersMap.isNotEmpty()) {
            // For each block, builds a map from statistic type to its translations and one value
            // per player, in player order.
            val mappedComparedPlayers =
                comparedPlayersMap.mapValues { (_, comparedPlayers) ->
                    val statsKey =
                        comparedPlayers
                            .flatMap { player -> player.playerStats.statistics.map { it.type to it.translations } }
                            .toMap()
                            .filterNonNullValues()
                            .mapValues { (key, value) ->
                                Pair(
                                    value,
                                    comparedPlayers.map { player ->
                                        player.playerStats.statistics
                                            .find { it.type == key }
                                            ?.value
                                    },
                                )
                            }

                    // Example: if player A has goals 3 and player B has goals 1, goals maps to its
                    // translations and [3, 1], while a type only A has gets [valueA, null]. Types
                    // whose translations are null are removed by filterNonNullValues, and for a
                    // repeated type toMap keeps the last translations.
                    ComparedPlayersStatisticsMap(
                        comparedPlayers = statsKey,
                        players = comparedPlayers,
                    )
                }
            // copy replaces only the comparison map; the article and the other fields stay as they
            // were.
            currentArticleData.copy(comparedStatisticsMap = mappedComparedPlayers)
        } else {
            currentArticleData
        }
    }

    /**
     * Convierte un bloque individual de ArticleItem
     */
    fun buildArticleItem(
        application: Application,
        item: ArticleItem,
        compeId: String,
        article: Article,
        comparedPlayersStatisticsMap: Map<Int, ComparedPlayersStatisticsMap>?,
        eidosConfiguration: IEidosConfiguration,
        theme: Theme,
        rsRepository: RSRepository,
        uiResources: CoreUiResources,
        currentPhase: String,
    ): com.bradara.feature.eidos.ui.data.ArticleItem? {
        // Each branch casts item to the subclass matching its type, so a type value paired with
        // another subclass throws ClassCastException. Types without a branch give null.
        return when (item.type) {
            Type.VIDEO -> {
                val videoItem = item as VideoArticleItem

                // A var because it is assigned from inside the lambdas below.
                var preferredSponsor: Sponsor? = null

                // Without a contentId no sponsor lookup is made and the sponsor stays null.
                article.contentId?.let { contentId ->
                    val sponsorList: List<String>? =
                        rsRepository.getSettingsForId(compeId)
                            .getContentByType(
                                CoreContent.Type.ARTICLE_DETAIL,
                            )?.articleSponsor
                            ?.get(
                                contentId.lowercase(),
                            )

                    // Both lookups read settings for compeId, not for the article's own
                    // competitionId.
                    val sponsors: Map<String, Sponsor?>? =
                        rsRepository.getSettingsForId(compeId).advertisement?.sponsors

                    // Walks the sponsor keys in order and stops at the first that resolves to a
                    // sponsor. preferredSponsor is overwritten on each step, so it ends null when
                    // none resolves. Keys and the contentId are lowercased before lookup, so
                    // matching settings keys must be lowercase.
                    sponsorList?.firstNotNullOfOrNull { sublistItem ->
                        preferredSponsor = sponsors?.get(sublistItem.lowercase())
                        preferredSponsor.takeIf { it != null }
                    }
                }

                // Same play-or-locked choice as the header video, here from the block's subtype
                // and publication date.
                val hasAccessToVideo =
                    eidosConfiguration.isEnabledAt(
                        from = videoItem.subtype,
                        isFreeContent = videoItem.publicationDate,
                    )
                val buttonImage =
                    if (hasAccessToVideo) {
                        R.drawable.ic_play
                    } else {
                        R.drawable.ic_locked
                    }
                // Only the sponsor's eidosSponsorName is passed on, and it is null when no sponsor
                // matched.
                VideoPreviewItem(
                    content = videoItem.previewImageUrl,
                    footer = videoItem.caption,
                    source = videoItem.credits,
                    videoIndicatorResId = buttonImage,
                    contentSubType = videoItem.subtype,
                    publicationDate = videoItem.publicationDate,
                    resourceId = videoItem.videoId,
                    sponsor = preferredSponsor?.eidosSponsorName,
                    competitionId = compeId,
                )
            }

            Type.PLAYER_COMPARISON -> {
                val playerComparisonItem = item as PlayerComparisonArticleItem
                playerComparisonItem.let {
                    // The key must match the seasons hashCode used in transformPlayerStatistics.
                    // Only two to four players are shown. One player, five or more, a null map (as
                    // for accordion and top-tip children) or a missing key give null, and the
                    // block is skipped.
                    val itemStatisticsMap =
                        comparedPlayersStatisticsMap?.get(it.seasons.hashCode())
                            ?.takeIf { statisticsMap ->
                                statisticsMap.players.size >= 2 &&
                                    statisticsMap.players.size < 5
                            }

                    // return@let leaves only the let, so the when yields null, whereas the return
                    // below leaves the whole function.
                    if (itemStatisticsMap == null) return@let null

                    // Names and positions use the current language's translation, falling back to
                    // the international name and to the position enum's name.
                    val dataPlayers =
                        itemStatisticsMap.players.map { player ->
                            PlayerData(
                                playerId = player.teamPlayer.player.id,
                                competitionId = player.competitionId,
                                localizedName =
                                    LanguageHelper.getLocalized(player.teamPlayer.player.getNameTranslations())
                                        ?: player.teamPlayer.player.internationalName,
                                fieldPositionName =
                                LanguageHelper.getLocalized(player.teamPlayer.player.getFieldPositionTranslations())
                                    ?: player.teamPlayer.player.fieldPosition?.name,
                                playerImageUrl = player.teamPlayer.player.imageUrl,
                                teamImageUrl = player.teamPlayer.team.logoUrl,
                            )
                        }

                    // The cast requires transformPlayerStatistics to have stored
                    // StatisticTranslations as the first value. The label is looked up by the
                    // current language enum's name and is null when that language is missing,
                    // while the values stay one per player.
                    val dataStadistics =
                        itemStatisticsMap.comparedPlayers
                            .map { item ->
                                val translation = item.value.first as StatisticTranslations
                                item.key to
                                    Pair(
                                        translation.name[LanguageHelper.getCurrentLanguage().name],
                                        item.value.second,
                                    )
                            }.toMap()

                    val playerStatisticComparisonModel =
                        PlayerStatisticComparisonModel(players = dataPlayers, statistics = dataStadistics)

                    return PlayerComparisonItem(
                        playerStatisticComparisonModel = playerStatisticComparisonModel,
                        competitionId = compeId,
                    )
                }
            }

            Type.PHOTO -> {
                val photoItem = item as PhotoArticleItem
                // The caption becomes the footer and the credits become the source, as for video
                // blocks.
                PhotoPreviewItem(
                    content = photoItem.imageUrl,
                    footer = photoItem.caption,
                    source = photoItem.credits,
                    competitionId = compeId,
                )
            }

            Type.INFOGRAPHIC -> {
                val infographic = item as InfographicArticleItem
                // The image size is passed through unchanged along with caption and credits.
                InfographicItem(
                    content = infographic.imageUrl,
                    credits = infographic.credits,
                    caption = infographic.caption,
                    width = infographic.width,
                    height = infographic.height,
                    competitionId = compeId,
                )
            }

            Type.PARAGRAPH -> {
                val paragraph = item as ParagraphArticleItem

                // A paragraph is an anchor only when its first emk-class span is the anchor one
                val isAnchor =
                    paragraph.isHeader &&
                        run {
                            // Matches the first emk-class attribute with any quoted value; find
                            // keeps only the first occurrence in the HTML.
                            val REGEX_SPAN_GENERAL = "emk-class=\"([^\"]*)\""
                            val REGEX_ANCHOR_ID = "emk-class=\"anchor\""

                            val generalSpanMatch = REGEX_SPAN_GENERAL.toRegex().find(paragraph.htmlText)

                            generalSpanMatch
                                ?.let {
                                    // Example: a first attribute emk-class="anchor" gives true,
                                    // while emk-class="bold" followed later by an anchor span
                                    // gives false, since only the first match is tested. A
                                    // non-header paragraph never reaches this check.
                                    REGEX_ANCHOR_ID.toRegex().containsMatchIn(it.value)
                                } == true
                        }

                ParagraphItem(
                    content = paragraph.htmlText,
                    competitionId = compeId,
                    isAnchor = isAnchor,
                )
            }

            Type.ACCORDION -> {
                val accordion = item as AccordionArticleItem
                // Children are built recursively with a null comparison map, so a player
                // comparison inside an accordion always yields null and is dropped. Nested
                // accordions are built the same way, and children that build to null are omitted.
                val items =
                    accordion.content.mapNotNull { childItem ->
                        buildArticleItem(
                            application,
                            childItem,
                            compeId,
                            article,
                            null,
                            eidosConfiguration,
                            theme,
                            rsRepository,
                            uiResources,
                            currentPhase,
                        )
                    }
                // The title is rendered with the URL style and flattened to plain text, like the
                // article header.
                AccordionItem(
                    title = accordion.title.toSpannedHtml(application, theme.typography.urlStyle).toString(),
                    content = items,
                    competitionId = compeId,
                )
            }

            Type.TOP_TIP -> {
                val tipTop = item as TopTipArticleItem
                val tipTopsListItem : MutableList<com.bradara.feature.eidos.ui.data.ArticleItem> = mutableListOf()
                // mapNotNullTo appends each built child to the list, skipping nulls; the children
                // get no comparison data.
                tipTop.items.mapNotNullTo(tipTopsListItem){
                    buildArticleItemWithoutComparison(
                        application,
                        it,
                        compeId,
                        article,
                        eidosConfiguration,
                        theme,
                        rsRepository,
                        uiResources,
                        currentPhase,
                    )
                }

                // The first media item is built the same way and becomes titlePhoto. It is null
                // when absent or when it builds to nothing.
                val lastItem =
                    tipTop.firstMediaItem?.let {
                        buildArticleItemWithoutComparison(
                            application,
                            it,
                            compeId,
                            article,
                            eidosConfiguration,
                            theme,
                            rsRepository,
                            uiResources,
                            currentPhase,
                        )
                    }

                // Styling applies only when the current phase appears in allowedPhases, compared
                // ignoring case. With no settings or no list, the phase counts as inactive.
                val contentSettings = rsRepository.getContentByType2(CoreContent.Type.TOP_TIP, compeId)
                val isActivePhase = contentSettings?.allowedPhases?.any { it.equals(currentPhase, ignoreCase = true) } == true
                // The Triple holds the text color, the background color and the header image
                // resource, and LEVEL_1 has no image. Example: an inactive phase gives three
                // nulls, so no colors or image are passed.
                val stylesParams = if (isActivePhase) {
                    when (tipTop.level) {
                        TopTipArticleItem.Level.LEVEL_1 -> {
                            val data = contentSettings?.level1
                            Triple(data?.textColor, data?.backgroundColor, null)
                        }
                        TopTipArticleItem.Level.LEVEL_2 -> {
                            val data = contentSettings?.level2
                            Triple(data?.textColor, data?.backgroundColor, uiResources.topTipLevel2Image())
                        }
                        TopTipArticleItem.Level.LEVEL_3 -> {
                            val data = contentSettings?.level3
                            Triple(data?.textColor, data?.backgroundColor, uiResources.topTipLevel3Image())
                        }
                    }
                } else {
                    Triple(null, null, null)
                }

                // A tip with no renderable components is dropped even when its title photo built.
                if (tipTopsListItem.isEmpty()){
                    return null
                }


                TopTipItem(
                    title = tipTop.title,
                    titlePhoto = lastItem,
                    content = tipTopsListItem,
                    textColor = stylesParams.first?.let { color -> Color(android.graphics.Color.parseColor(color)) },
                    backgroundColor = stylesParams.second?.let { color -> Color(android.graphics.Color.parseColor(color)) },
                    headerImageResId = stylesParams.third,
                    competitionId = compeId,
                )
            }

            Type.BUTTON -> {
                val button = item as ButtonArticleItem
                // The link URL goes into caption and the button label into content.
                CTAButtonItem(
                    content = button.text,
                    caption = button.url,
                    competitionId = compeId,
                )
            }

            Type.GALLERY -> {
                val gallery = item as GalleryArticleItem
                // The image list and sponsor are passed through unchanged.
                GalleryItem(
                    data = gallery.images,
                    sponsorData = gallery.sponsor,
                    competitionId = compeId,
                )
            }

            Type.TABLE -> {
                val table = item as TableArticleItem
                // Builds a standalone HTML document from theme colors: bgColor feeds the font
                // color, tableBackgroundColor the table background, and contentColor the sticky
                // header row.
                val colors = theme.colors
                val linkColorInt = colors.brand.link
                val bgColor = colors.neutrals.text
                val contentColor = colors.neutrals.background
                val tableBackgroundColor = colors.elevation.surface

                // For an opaque color 0xFF1A2B3C, toHexString gives ff1a2b3c, and substring(2)
                // drops the alpha pair to leave 1a2b3c for CSS.
                val linkColor =
                    Integer
                        .toHexString(
                            linkColorInt.toArgb(),
                        ).substring(2)
                val fontColor =
                    Integer
                        .toHexString(
                            bgColor.toArgb(),
                        ).substring(2)
                val borderColor =
                    Integer
                        .toHexString(
                            tableBackgroundColor.toArgb(),
                        ).substring(2)
                val htmlBackgroundColor = contentColor.toArgb()

                // The header row keeps the alpha, so the color is split into channels for rgba().
                // Example: 0x80FFFFFF gives alpha 128 / 255, about 0.502, with red, green and blue
                // all 255.
                val alpha = (htmlBackgroundColor shr 24 and 0xff) / 255.0f
                val red = htmlBackgroundColor shr 16 and 0xff
                val green = htmlBackgroundColor shr 8 and 0xff
                val blue = htmlBackgroundColor and 0xff

                val css =
                    "<html><head><style>" +
                        "body { padding:0;padding-bottom:0;margin:0;  color: #$fontColor; }" +
                        "table { width: 100%; border-collapse: collapse; background: #$borderColor; a {color: #$linkColor; text-decoration: none; }" +
                        "border-left: none; border-right: none; border-color: rgba(255, 255, 255, 0.1); border-width: 2px; }" +
                        "thead tr{ background-color: rgba($red, $green, $blue, $alpha); position: sticky; top:0px; z-index: 1; }" +
                        "tr,td { white-space: nowrap; } td { border-left: none; border-right: none; padding: 10px; }" +
                        "td:first-child { padding-left: 24px; }" +
                        "a u{ text-decoration: none; }" +
                        "</style></head><body>"

                // The styles are prepended, the table's own HTML follows inside body, and the
                // document is closed after it.
                TableItem(
                    styledHtml = css + table.htmlText + "</body></html>",
                    competitionId = compeId,
                )
            }

            Type.POLL -> {
                val poll = item as PollArticleItem
                // The stored poll card data is converted by PollCardUiModel; this branch only
                // wraps the result with the competition id.
                val pollUiModel = PollCardUiModel.fromStoredPoll(poll.pollCardData)
                PollItem(
                    pollDetail = pollUiModel,
                    competitionId = compeId,
                )
            }

            else -> null
        }
    }

    /**
     * Shorthand for building a block with no comparison data. Top-tip children use it, so a player
     * comparison inside a top tip yields null.
     */
    fun buildArticleItemWithoutComparison(
        application: Application,
        item: ArticleItem,
        compeId: String,
        article: Article,
        eidosConfiguration: IEidosConfiguration,
        theme: Theme,
        rsRepository: RSRepository,
        uiResources: CoreUiResources,
        currentPhase: String,
    ): com.bradara.feature.eidos.ui.data.ArticleItem? =
        buildArticleItem(
            application = application,
            item = item,
            compeId = compeId,
            article = article,
            comparedPlayersStatisticsMap = null,
            eidosConfiguration = eidosConfiguration,
            theme = theme,
            rsRepository = rsRepository,
            uiResources = uiResources,
            currentPhase = currentPhase,
        )
}
