/*
 * Builds the team stats page from the season's remote settings. It reads the statistics content,
 * turns each configured team stats group into a StatsGroup, then loads rankings for all groups
 * concurrently. Each response is mapped into a carousel of at most five-team cards. awaitAll
 * returns the results in the order of the deferreds, so the carousels keep the configured group
 * order.
 */
package com.bradara.feature.stats.team

import android.annotation.SuppressLint
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsGroup
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.team.api.repository.StatsTeamGroupProvider
import com.bradara.feature.stats.team.api.repository.StatsTeamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class StatsTeamViewModel @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val repository: StatsTeamRepository,
    private val mapper: StatsTeamMapper,
    private val groupProvider: StatsTeamGroupProvider,
) : StatsPageViewModel() {

    override fun hasExtendedStats(): Boolean = false

    /**
     * Returns an empty list when the settings have no statistics content or no team groups. The
     * async blocks run in the injected scope, and awaitAll throws the first failure from any
     * group.
     */
    override suspend fun fetchStats(
        seasonId: String,
        phase: CompetitionPhaseModel,
        phaseId: String,
    ) =
        groupProvider.rsRepository.getSettingsForId(seasonId).getContentByType(CoreContent.Type.STATISTICS)
            ?.statsToDisplay?.teamStatsGroups.orEmpty()
            .map {
                // englishName falls back to the default localized name when there is no English
                // entry. It is used only in the carousel's content description. The categories
                // keep their configured order, which later sets the card order.
                StatsGroup(
                    name = it.statsGroupName.getLocalizedStringMap().orEmpty(),
                    englishName = it.statsGroupName.getLocalizedStringMap(Language.EN)
                        ?: it.statsGroupName.getLocalizedStringMap().orEmpty(),
                    categories = it.stats.map { s -> RSStatsHubConfig.Category(s.statsKey, s.applySorting, s.order) }
                )
            }
            .map { group ->
                coroutineScope.async {
                    val groupName = ComposeStringBuilder(group.name)
                    // One request per group covers all of that group's stats keys and asks for up
                    // to 100 ranked teams. seasonId is passed as the competition and phaseId as
                    // the season.
                    val response = repository.loadStatsTeamRankingLeader(
                        competitionId = seasonId,
                        limit = 100,
                        optionalField = StatsRequestOptionalField.TEAM,
                        competitionPhase = phase,
                        season = phaseId,
                        statsKeys = group.categories.map { it.statsKey }.toSet(),
                    )
                    // The mapper is given the same seasonId as its competitionId, which it uses to
                    // build badge URLs.
                    StatsCarouselItemData(
                        title = groupName,
                        cards = mapper.mapToStatsCards(
                            categories = group.categories,
                            items = response,
                            competitionId = seasonId,
                            maxDisplayItems = 5,
                        ),
                        type = Stats.Type.TEAMS,
                        contentDescription = "Swipe carousel - ${group.englishName}"
                    )
                }
            }
            .awaitAll()
}
