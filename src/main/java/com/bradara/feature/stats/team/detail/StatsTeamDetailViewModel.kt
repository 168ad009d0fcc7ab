/*
 * Reads the stats category, competition, phase and season from navigation arguments and exposes
 * them as a paged, cached flow of team ranking cards. A Pager pulls pages from a fresh
 * StatsTeamPagingSource that a factory lambda builds. cachedIn keeps the loaded pages in the view
 * model's scope, so a collector that subscribes again after a configuration change reuses them
 * instead of reloading.
 */
package com.bradara.feature.stats.team.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.feature.stats.team.api.models.StatsTeamRequestParams
import com.bradara.feature.stats.team.api.repository.StatsTeamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class StatsTeamDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repository: StatsTeamRepository,
    mapper: StatsTeamMapper,
) : ViewModel() {

    val competitionId: String
    val pagingData: Flow<PagingData<StatsCardItemData>>

    init {
        // Missing arguments fall back to an empty stats key, sorting on and descending order. Of
        // these three values only statsKey reaches the request below.
        val category = RSStatsHubConfig.Category(
            statsKey = savedStateHandle.get<String>("category") ?: "",
            applySorting = savedStateHandle.get<Boolean>("applySorting") ?: true,
            order = savedStateHandle.get<Order>("order") ?: Order.DESC,
        )
        // Falls back to -1 when the argument is absent. The request below reads the same key again
        // with the same fallback, so both values always agree.
        competitionId = savedStateHandle.get<String>("competitionId") ?: "-1"
        // The factory creates a new paging source instance each time it is invoked.
        val pagingSource = { StatsTeamPagingSource(
            StatsTeamRequestParams(
                competitionId = savedStateHandle.get<String>("competitionId") ?: "-1",
                additionalAttributes = listOf(StatsRequestOptionalField.TEAM.name),
                phase = savedStateHandle.get<CompetitionPhaseModel>("statsPhase")
                    ?: CompetitionPhaseModel.TOURNAMENT,
                seasonYear = savedStateHandle.get<String>("season") ?: "-1",
                statsType = category.statsKey
            ),
            repository,
            mapper
        ) }
        // The paging source loads 100 entries per page on its own. The pageSize of 1 here only
        // sets the size hint in LoadParams, which the source does not read.
        pagingData = Pager(
            config = PagingConfig(pageSize = 1),
            pagingSourceFactory = pagingSource
        ).flow.cachedIn(scope = viewModelScope)
    }
}
