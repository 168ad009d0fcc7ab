/*
 * Builds the top-scorer screen for one competition and exposes it as a single UI state that moves
 * from loading to success or error. At construction a coroutine runs loadData, which fetches the
 * season and the goal statistics, ranks and filters the scorers, matches videos to players by name
 * and appends one card per scorer. It then adds a ranking-criteria entry, an optional trophy
 * article and an optional ad banner. An optional sponsor bar and title come from the sponsor
 * service. The click lambdas open player details, emit the trophy tag as a one-off event, or track
 * and start a share intent.
 */
package com.bradara.ucl.ui.topscorer

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.getResourceId
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.android.core.helper.SingleLiveEvent
import com.bradara.android.core.rest.repository.TopScorerRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.player.StatisticComparator
import com.bradara.feature.topscorer.AdBannerItem
import com.bradara.feature.topscorer.ITopScorerViewModel
import com.bradara.feature.topscorer.TopScorerCardItem
import com.bradara.feature.topscorer.TopScorerItem
import com.bradara.feature.topscorer.TopScorerRankingCriteriaItem
import com.bradara.feature.topscorer.TopScorerTrophyItem
import com.bradara.feature.topscorer.TopScorerUiData
import com.bradara.feature.topscorer.TopScorerUiModel
import com.bradara.feature.topscorer.UiAdViewModel
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.findFirstPlayerName
import com.bradara.uel.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Competition and the nullable banner config are supplied per screen through Factory; everything
 * else is injected.
 */
class TopScorerScreenViewModel @AssistedInject constructor(
    @ApplicationContext internal val context: Context,
    @Assisted private val competition: Competition,
    @Assisted private val sponsorConfig: BannerConfigDataModel?,
    internal val sponsorsService: SponsorsService,
    private val topScorerRepository: TopScorerRepository,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    private val articleTrackingHelper: ArticleTrackingHelper,
    private val environment: Environment,
    private val competitionSwitcher: CompetitionSwitcher,
) : ViewModel(), ITopScorerViewModel {

    /**
     * Holds Loading until loadData finishes, then Success, or Error when loading throws.
     */
    override val uiState: MutableStateFlow<UIState<TopScorerUiData>> = MutableStateFlow(UIState.Loading)

    /**
     * One-shot event carrying the trophy article tag, observed outside this class to react to a
     * trophy tap.
     */
    val trophyEvent = SingleLiveEvent<String>()

    /**
     * Read once at construction from the TOPSCORER settings content; "ALL" is used when no content
     * or phase is configured, and the same value is sent with both the statistics and the video
     * requests.
     */
    private val competitionPhase: String =
        SettingsHelperV2.instance.getContent(CoreContent.Type.TOPSCORER, competition.competitionId)?.competitionPhase ?: "ALL"

    /**
     * Null when the settings have no TOPSCORER content or tag; a tap on the trophy then emits
     * nothing.
     */
    private val trophyArticleTag: String? =
        SettingsHelperV2.instance.getContent(CoreContent.Type.TOPSCORER, competition.competitionId)?.trophyArticleTag

    /**
     * Used only when the list is ranked locally, that is when no statistic carries assists or
     * minutes.
     */
    private val rankingComparator = StatisticComparator(RSStatsHubConfig.Category(Type.goals.name))

    /**
     * Opens the player detail scoped to this competition, with the other two params left null.
     */
    override val onPlayerClick: (String) -> Unit = { playerId ->
        UefaCoreConfiguration.current.openers.playerDetailOpener.openPlayerDetailForTeam(
            playerId,
            arrayListOf(PlayerDetailParams(competition.competitionId, null, null))
        )
    }

    /**
     * Emits only when a tag is configured, so observers never receive a null or an empty event.
     */
    override val onTrophyClick: () -> Unit = {
        trophyArticleTag?.let {
            trophyEvent.value = it
        }
    }

    /**
     * Expects uiState to already hold Success, since the cast below has no fallback; the tracked
     * item is the article id of the first trophy item, if any.
     */
    override val onShareClick: (Context, String) -> Unit = { context, url ->
        val itemId = ((uiState.value as UIState.Success<TopScorerUiData>).data
            .items
            .filterIsInstance<TopScorerTrophyItem>()
            .firstOrNull()?.article?.data?.id
            ?.let {
                // The tracking name is built from the competition and the article id; without a
                // trophy article nothing is tracked, but the share intent still starts.
                articleTrackingHelper.buildNewsTracking(competition, it)
            })
        itemId?.let {
            GlobalTrackerHelper.Share.trackShare(ShareTrackingDefinition("Share article - $it", "content"))
        }
        val shareIntent = ShareHelper.createShareIntent(url, context.getString(R.string.core_lib_share_app_chooser))
        context.startActivity(shareIntent)
    }

    /**
     * Failures are handled twice: the exception handler covers exceptions thrown while loading,
     * and the completion callback also sees cancellation, so a cancelled load ends in Error as
     * well.
     */
    init {
        // The handler launches a new coroutine in viewModelScope to set Error instead of writing
        // from inside the failing job.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch {
                uiState.value = UIState.Error()
            }
        }

        viewModelScope.launch(exceptionHandler) {
            loadData()
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                uiState.value = UIState.Error()
            }
        }
    }

    /**
     * Runs once from init; items collects the cards in rank order, then the criteria, trophy and
     * banner entries, in that order.
     */
    private suspend fun loadData() {
        uiState.value = UIState.Loading
        val items = mutableListOf<TopScorerItem>()

        // Without a season year no statistics are fetched and the screen holds only the criteria,
        // trophy and banner entries.
        topScorerRepository.getSeason(competition.competitionId)?.seasonYear?.let {
            val statistics = topScorerRepository.getStatistics(
                competition.competitionId,
                listOf(StatsRequestOptionalField.PLAYER, StatsRequestOptionalField.TEAM),
                competitionPhase,
                it,
                Type.goals
            )
            // Without assists or minutes played the list is ranked locally
            val isOfficialRanking = !statistics.all {
                // For an empty list all() is true, so the ranking counts as local.
                getAssists(it) == null && getMinutesPlayed(it) == null
            }

            // Official rankings keep the order the repository returned; local rankings are
            // re-sorted by the goals comparator.
            val sortedStatistics = if (!isOfficialRanking) {
                statistics
                .sortedWith(rankingComparator)
            } else {
                statistics
            }

            // A missing goals value counts as 0, so players without goals are dropped from the
            // cards.
            val scorers = sortedStatistics.filter {
                (getGoals(it) ?: 0) > 0
            }
            // Maps each player name to one video; a scorer gets a video only when its
            // international name equals a key here.
            val videos = loadTopScorerMedia(it, scorers.map { it.playerId })
            // The three placeholders repeat by position: index 0 gets the first, index 4 gets the
            // second.
            val placeholders = listOf(
                "https://img.bradara.com/imgml/topscorer/placeholder-01.jpg",
                "https://img.bradara.com/imgml/topscorer/placeholder-02.jpg",
                "https://img.bradara.com/imgml/topscorer/placeholder-03.jpg"
            )
            scorers.mapIndexed { index, playerStatistic ->
                val phImage = placeholders[index % placeholders.size]
                val video = playerStatistic.player?.internationalName?.let { videos[it] }
                // The related list is the same for every scorer and holds all matched videos,
                // including the scorer's own.
                val relatedTeasers = videos.values.filterNotNull().map { ContentTeaser.fromVideoDetail(it, environment = environment) }
                val videoCardViewModel = video?.let {
                    CardVideoViewModelImpl.createFromTeaser(
                        ContentTeaser.fromVideoDetail(it, environment = environment),
                        relatedTeasers,
                        relatedTeasers.isEmpty()
                    )
                }

                // generate rank
                val lastTopIndex = if (isOfficialRanking) 2 else scorers.count { getGoals(it) == getGoals(scorers[0]) } - 1
                // lastTopIndex marks the end of the leading group shown as full cards: the first
                // three for an official ranking, otherwise everyone level with the leader; with
                // goals 5, 5, 4, 3 two players match, so lastTopIndex is 1 and indices 0 and 1 are
                // full cards.
                val isTie = index in 0..lastTopIndex
                // Inside the leading group only its last card gets a divider; below it every card
                // except the very last one does, so for 5, 5, 4, 3 the dividers fall on indices 1
                // and 2.
                val isTieBreak = if (isTie) index == lastTopIndex else index != scorers.lastIndex
                val rank = if (isOfficialRanking) {
                    index + 1
                } else {
                    // Local ranks skip after ties: equal goals reuse the previous card's rank,
                    // otherwise the rank is the previous rank plus the number of cards sharing it;
                    // 5, 5, 4, 3 gives ranks 1, 1, 3, 4.
                    if (index == 0) 1 else {
                        if (getGoals(scorers[index]) == getGoals(scorers[index - 1])) {
                            // This relies on items holding only score cards at this point, because
                            // the other entries are appended after the loop.
                            items.filterIsInstance<TopScorerCardItem>().last().rank
                        } else {
                            items.filterIsInstance<TopScorerCardItem>().count {
                                it.rank == items.filterIsInstance<TopScorerCardItem>().last().rank
                            } + items.filterIsInstance<TopScorerCardItem>().last().rank
                        }
                    }
                }

                items.add(
                    TopScorerCardItem(
                        topScorer = TopScorerUiModel(
                            playerId = playerStatistic.playerId,
                            playerName = playerStatistic.player?.let {
                                // The name falls back from the localized name to the international
                                // name, then to an empty string when the player is missing.
                                it.translations.name.getLocalizedStringMap() ?: it.internationalName
                            } ?: "",
                            playerImage = playerStatistic.player?.imageUrl ?: "",
                            teamName = playerStatistic.team?.displayNameMap.getLocalized() ?: "",
                            teamImage = playerStatistic.team?.logoUrl ?: "",
                            playerPlaceholder = phImage,
                            goals = getGoals(playerStatistic) ?: 0,
                            assists = getAssists(playerStatistic) ?: 0,
                            minutes = getMinutesPlayed(playerStatistic) ?: 0,
                            isOfficialRanking = isOfficialRanking
                        ),
                        topScorerVideoCardUiModel = videoCardViewModel?.let {
                            // A playing video shows up to three title lines and no login button;
                            // otherwise two lines and the button.
                            VideoCardUiModel(
                                it.id,
                                VideoTitleUiModel(
                                    it.spannableTitle.toString(),
                                    titleMaxLines = if (it.isPlaying) 3 else 2,
                                    showLoginButton = !it.isPlaying,
                                    loginButtonIcon = R.drawable.ic_play_small
                                ),
                                false,
                                it.videoAsset,
                                it.thumbnailUrl,
                                !it.isPlaying,
                                it.subTypeAsString,
                                competitionLabelUiModel = null,
                                sponsorLogoUrl = null,
                                sponsorName = null,
                            )
                        },
                        imageUrl = video?.firstPhotoUrl(environment = environment),
                        rank = rank,
                        isFullCard = isTie,
                        addDivider = isTieBreak,
                        isVideoCard = video?.headline == "Video",
                        onVideoCardClicked = {
                            videoCardViewModel?.play(context)
                        }
                    )
                )
            }
        }

        // Default data has an empty title and no sponsor bar; it is replaced below only when a
        // sponsor bar can be built, and items is handed over before the criteria, trophy and
        // banner entries are appended.
        var topScorerUiData = TopScorerUiData(
            title = "",
            sponsorBar = null,
            items = items
        )

        val sponsor = sponsorsService.getSponsor(Sponsor.Tag.TOPSCORER, competition)
        // The sponsor bar needs a label; the colors go through Color.parseColor, which throws
        // IllegalArgumentException on an unparsable color string, and that sends the load to
        // Error.
        sponsor?.config?.label?.let { title ->
            ConfigSponsorBarComponentData.createOrNull(
                title,
                sponsor.config?.regular?.let(Color::parseColor),
                sponsor.config?.background?.let(Color::parseColor),
                sponsor.config?.imageUrl,
                sponsor.config?.sectionName
            )?.let {
                // The section header is tracked only when a sponsor bar was actually created.
                it.trackingName.let { exclusiveTitle ->
                    SponsorTrackingHelper.trackExclusiveSectionHeader(exclusiveTitle)
                }
                topScorerUiData = TopScorerUiData(
                    title,
                    it,
                    items = items
                )
            }
        }

        // Looks for a competition-specific text first, for example
        // "top_scorer_ranking_criteria_xyz" for code "XYZ", and uses the generic resource when the
        // lookup returns 0.
        val competitionCode = competition.competitionCode.lowercase(Locale.ROOT)
        val rankingCriteriaRes = context.getResourceId("top_scorer_ranking_criteria_$competitionCode")
            .takeIf { it != 0 }
            ?: context.getResourceId("top_scorer_ranking_criteria")

        // Inserting at items.size appends, so the criteria follow all score cards.
        items.add(
            index = items.size,
            element = TopScorerRankingCriteriaItem(
                title = ComposeStringBuilder(R.string.top_scorer_ranking_criteria_title),
                description = ComposeStringBuilder(
                    rankingCriteriaRes,
                )
            )
        )
        // The tag may be null here; the repository decides what to return, and a null result adds
        // no trophy item.
        topScorerRepository.getTrophyArticle(trophyArticleTag)?.let {
            items.add(
                TopScorerTrophyItem(
                    it
                )
            )
        }
        // The banner is added only when a sponsor exists and sponsorConfig is set.
        sponsor?.let { buildAd(sponsorConfig, it.config?.label) }?.let {
            items.add(
                AdBannerItem(
                    UiAdViewModel(it.adUnitId, it.firstBannerTargetingPos, it.competitionCode, it.sponsor)
                )
            )
        }

        // Success is published only after all items are appended.
        uiState.value = UIState.Success(
            topScorerUiData
        )
    }

    /**
     * Returns null when there is no sponsor config.
     */
    private fun buildAd(sponsorConfig: BannerConfigDataModel?, title: String?): AdBannerModel? {
        // The competition code comes from the competition switcher's current competition, not from
        // the competition this screen was created with; the sponsor label is passed as the sponsor
        // name.
        return sponsorConfig?.let { bannerConfig ->
            AdBannerModel(
                adSize = AppAdSize.BANNER,
                adUnitId = bannerConfig.adUnitId,
                firstBannerTargetingPos = bannerConfig.firstbannerTargetingPos,
                competitionCode = competitionSwitcher.getCompetition().competitionCode,
                sponsor = title,
                trackingName = bannerConfig.trackingName,
                context = bannerConfig.context
            )
        }
    }

    /**
     * Videos without a first player name are dropped; for players with several videos, only the
     * first one returned is kept.
     */
    private suspend fun loadTopScorerMedia(seasonYear: String, scorerIds: List<String>)
        = topScorerRepository.getVideos(seasonYear, competitionPhase, competition.competitionId, scorerIds)
            .filter { it.findFirstPlayerName() != null }
            .groupBy {
                it.findFirstPlayerName()!!
            }
            .mapValues { it.value.firstOrNull() }

    /**
     * Assisted factory that supplies the per-screen competition and optional banner config.
     */
    @AssistedFactory
    interface Factory {
        fun create(competition: Competition, sponsorConfig: BannerConfigDataModel?) : TopScorerScreenViewModel
    }

    companion object {
        /**
         * Returns the first statistic entry typed "goals" converted to Int, or null when the
         * player has no such entry.
         */
        fun getGoals(statistic: PlayerStatistic) : Int? {
            return statistic.statistics.find { it.type == "goals" }?.value?.toInt()
        }

        /**
         * Null when the entry is absent; the all-null check in loadData uses this to choose local
         * ranking.
         */
        fun getAssists(statistic: PlayerStatistic) : Int? {
            return statistic.statistics.find { it.type == "assists" }?.value?.toInt()
        }

        /**
         * Reads the "minutes_played_official" entry, the other value checked to tell an official
         * ranking from a local one.
         */
        fun getMinutesPlayed(statistic: PlayerStatistic) : Int? {
            return statistic.statistics.find { it.type == "minutes_played_official" }?.value?.toInt()
        }
    }
}
