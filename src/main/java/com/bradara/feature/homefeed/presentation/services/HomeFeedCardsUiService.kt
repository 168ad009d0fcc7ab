package com.bradara.feature.homefeed.presentation.services

import android.content.Context
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.homefeed.data.repository.HomeFeedV2Repository
import com.bradara.feature.homefeed.presentation.utils.createLeaderboard
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

internal class HomeFeedCardsUiService(
    private val homeFeedRepository: HomeFeedV2Repository,
    private val cardsFlow: MutableSharedFlow<Result<List<HomeFeedCardUiModel>>>,
    private val dispatcher: CoroutineDispatcher,
    private val sponsorService: Provider<SponsorsService>,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val rsRepository: RsRepository
) {
    /**
     * On success this returns the card list; on failure it returns the value of tryEmit.
     */
    suspend fun loadData(forceRefresh: Boolean, context: Context): Any =
        withContext(dispatcher) {
            val result = homeFeedRepository.loadHomeFeed(forceRefresh)
            if (result.isFailure) {
                // tryEmit never suspends; if the flow has no buffer space the emission is dropped.
                cardsFlow.tryEmit(Result.failure(IOException("Error loading home feed")))
            } else {
                val uiCards: List<HomeFeedCardUiModel> =
                    loadExtraUiCards(context, result.getOrDefault(emptyList()))
                cardsFlow.tryEmit(Result.success(uiCards))
                uiCards
            }
        }

    private suspend fun loadExtraUiCards(
        context: Context,
        recommendationData: List<FeedItemTeaser>
    ): List<HomeFeedCardUiModel> =
        withContext(dispatcher) {
            val list =
                recommendationData
                    .map { card ->
                        async {
                            // Any failure drops only that card (null) instead of failing the whole
                            // feed.
                            try {
                                handleCardTeaser(
                                    context,
                                    card,
                                    recommendationData
                                )
                            } catch (e: Throwable) {
                                null
                            }
                        }
                    }.awaitAll()
            // Only the first gaming rail is kept
            val mutableList =
                list
                    .filterNotNull()
                    .distinctBy {
                        // Other cards are keyed by themselves, so equal duplicates are dropped
                        // too.
                        if (it is GamingRailUiModel) true else it
                    }.toMutableList()
            // The list is never empty from here on, so lastIndex is always valid below.
            mutableList.add(
                index = mutableList.size,
                element =
                    SponsorsCardUiModel(
                        SRPViewConfig.create(sponsorService.get().getSponsorConfig(Sponsor.Tag.APP_HOME_FEED))
                    )
            )
            val competitionAndPhaseIds = competitionSwitcher.getCompetitionAndPhaseIds()
            val competitionId = competitionAndPhaseIds.competitionId
            val sponsorConfig =
                rsRepository.getSponsorConfig(
                    competitionType = CoreContent.Type.HOME,
                    competitionId = competitionId,
                    phaseId = competitionStructureRepository.getPhaseId(competitionId, "defaultPhase")
                )
            // Without a banner config no leaderboards are added.
            sponsorConfig?.bannerConfig?.let { sponsorsConfig ->
                val lastCardIsSponsors = mutableList.getOrNull(mutableList.lastIndex) is SponsorsCardUiModel
                // Leaderboard banners are inserted at these card positions
                val scrollPositions: Map<Int, LeaderboardUiModel> =
                    mapOf(
                        2 to createLeaderboard(2, sponsorsConfig),
                        6 to createLeaderboard(6, sponsorsConfig),
                        12 to createLeaderboard(12, sponsorsConfig)
                    )
                // Positions apply in order 2, 6, 12 to the growing list. With 9 cards plus
                // sponsors: inserts at 2 and 6, then 12 falls just before the sponsors card (index
                // 11).
                if (mutableList.size > 2) {
                    scrollPositions.forEach { (scrollPosition, sponsorCard) ->
                        if (mutableList.size > scrollPosition) {
                            mutableList.add(scrollPosition, sponsorCard)
                        } else {
                            if (mutableList.lastIndex in mutableList.indices && lastCardIsSponsors) {
                                // Stops a second banner sitting right before the sponsors card.
                                // With 2 cards plus sponsors, only the position-2 banner is added.
                                if ((mutableList.lastIndex - 1) in mutableList.indices &&
                                    mutableList[mutableList.lastIndex - 1] !is LeaderboardUiModel
                                ) {
                                    mutableList.add(mutableList.lastIndex, sponsorCard)
                                }
                            } else if (mutableList[mutableList.lastIndex] !is LeaderboardUiModel) {
                                mutableList.add(sponsorCard)
                            }
                        }
                    }
                } else {
                    // With size 1 or 2, the first banner goes just before the sponsors card.
                    mutableList.add(mutableList.lastIndex, scrollPositions.values.first())
                }
            }
            mutableList
        }
}
