/*
 * Loads a competition's player statistics as carousels, one for each player stats group in its
 * remote settings. fetchStats reads those groups and turns each into a StatsGroup with its
 * categories. It then starts one IO request per group that loads rankings for all of that group's
 * keys and hands them to StatsPlayerMapper. The requests run concurrently in the injected scope,
 * and results come back in group order.
 */
package com.bradara.feature.stats.player

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsGroup
import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.player.api.repository.StatsPlayerGroupProvider
import com.bradara.feature.stats.player.api.repository.StatsPlayerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@HiltViewModel
class StatsPlayerViewModel @Inject constructor(
    scope: CoroutineScope,
    private val repository: StatsPlayerRepository,
    private val mapper: StatsPlayerMapper,
    private val groupProvider: StatsPlayerGroupProvider
) : StatsPageViewModel() {

    /**
     * The async requests are launched in this injected scope rather than in the caller's
     * coroutine.
     */
    private val scope = scope
    override fun hasExtendedStats(): Boolean = false

    override suspend fun fetchStats(
        competitionId: String,
        model: CompetitionPhaseModel,
        stage: String
    ): List<StatsCarouselItemData> {
        // awaitAll waits for every group's request and returns results in the order they were
        // added; if any request throws, the exception surfaces here. With no statistics content or
        // no player groups, nothing starts and the list is empty.
        return arrayListOf<Deferred<StatsCarouselItemData>>().apply {
            groupProvider.rsRepository.getSettingsForId(competitionId)
                .getContentByType(CoreContent.Type.STATISTICS)?.statsToDisplay
                ?.playerStatsGroups
                ?.map { playerStatsSettings ->
                    LanguageHelper.getLocalizedStringMap(playerStatsSettings.statsGroupName).orEmpty().let { groupName ->
                        StatsGroup(
                            name = groupName,
                            englishName = LanguageHelper.getLocalizedStringMap(
                                playerStatsSettings.statsGroupName,
                                Language.EN
                            ) ?: groupName,
                            categories = playerStatsSettings.stats.map { stat ->
                                RSStatsHubConfig.Category(
                                    statsKey = stat.statsKey,
                                    applySorting = stat.applySorting,
                                    order = stat.order
                                )
                            }
                        )
                    }
                }
                .orEmpty()
                .forEach {
                    // One request per group covers all of its stats keys at once, asking for TEAM
                    // and PLAYER data with a limit of 100; duplicate keys collapse in the set.
                    val requestParams = StatsPlayerRequestParams(
                        competitionId = competitionId,
                        optionalFields = listOf("TEAM", "PLAYER"),
                        statsKeys = it.categories.map { it.statsKey }.toSet(),
                        phase = model,
                        season = stage,
                        limit = 100,
                    )
                    // Each card shows at most 5 players out of the entries loaded for the group.
                    add(scope.async(Dispatchers.IO) {
                        StatsCarouselItemData(
                            title = ComposeStringBuilder(it.name),
                            contentDescription = "Swipe carousel - ${it.englishName}",
                            type = Stats.Type.PLAYERS,
                            cards = mapper.buildStatsCardData(
                                it.categories,
                                repository.loadStatsPlayerRanking(
                                    requestParams
                                ),
                                competitionId,
                                5
                            )
                        )
                    })
                }
        }.awaitAll()
    }
}
